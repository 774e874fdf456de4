/*
 * Base for the screens where the sentence to gather is typed. init inflates the edit view into a
 * container supplied by the subclass. It attaches a punctuation input filter and a watcher that
 * refreshes the character count. Submit either moves straight on when the text is unchanged, or
 * saves the text with addGathers and then moves on. The field is filled from the loaded request in
 * initByJiziRequest. A JIZI_WORDS extra, on launch or on onNewIntent, replaces that text.
 */
package com.midato.zhenguan.jizi.base;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.burying.UmEvent;
import com.midato.zhenguan.burying.UmEventUtils;
import com.midato.zhenguan.databinding.ViewJiziEditBinding;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizi.entity.JiziRequest;
import com.midato.zhenguan.jizi.home.TextPunctuationFilter;
import com.midato.zhenguan.jizi.pickpic.JiziStep2Activity;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 集字编辑句子页面的基类。
 *
 */
public abstract class JiziBaseEditActivity extends JiziBaseActivity {

    /**
     * Created in init; onNewIntent, the callbacks and initByJiziRequest all rely on it.
     */
    private ViewJiziEditBinding binding;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showJiziWords(intent);
    }

    // An intent carrying JIZI_WORDS (H5 一键生成) replaces the text, on a relaunch and on a new
    // screen alike. A missing or empty extra leaves the field unchanged.
    private void showJiziWords(Intent intent) {
        String jiziWords = intent.getStringExtra("JIZI_WORDS");
        if (StringUtils.isNotEmpty(jiziWords)){
            binding.etJizi.setText(jiziWords);
        }
    }

    // 先构建编辑视图，最后再调用父类的 init
    @Override
    protected void init() {
        binding = ViewJiziEditBinding.inflate(getLayoutInflater());
        ViewGroup viewRoot = getJiziEditViewContainer();
        ZgyUtils.checkNotNull(viewRoot, "jiziEditViewContainer must not be null!");
        viewRoot.addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        binding.tvJiziMax.setText(String.format(Locale.CHINESE, "/%d字", JiziConstant.MAX_JIZI_NUM));
        binding.tvJiziSubmit.setOnClickListener(v -> {
            // Logged before validation, so empty submits are counted too.
            UmEventUtils.trigUMEvent(mContext, UmEvent.UM_EVENT_JIZI_MAKE);

            String jiziStr = binding.etJizi.getText().toString();
            if (StringUtils.isEmpty(jiziStr)) {
                toastUtils.showToast("请输入集字内容");
                return;
            }

            if (Objects.nonNull(jiziRequest) && !isJiziHome()) {
                // Unchanged text on an existing request skips the save and goes straight to the
                // next screen.
                if (StringUtils.equals(jiziStr, jiziRequest.getContent())) {
                    over2Next();
                    return;
                }

                // Off the home screen an existing request is reset with the new text; on home, or
                // with no request loaded, a new one is built from the text.
                jiziRequest = jiziRequest.reset(jiziStr);
            } else {
                jiziRequest = JiziRequest.fromOneString(jiziStr);
            }

            CoreRequest.addGathers(jiziRequest, new ObserverListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.getJSONObject("data");
                    // The server's gather code replaces the current one, and over2Next caches the
                    // request under it; nothing moves on unless the save succeeds.
                    gatherCode = data.getString("gatherCode");
                    ZgyUtils.checkNotBlank(gatherCode, "gatherCode为空");
                    toastUtils.showToast("保存成功");
                    jiziRequest.setGatherCode(gatherCode);
                    over2Next();
                }
            });
        });

        binding.tvJiziClear.setOnClickListener(v -> {
            String currentText = binding.etJizi.getEditableText().toString();
            if (StringUtils.isNotEmpty(currentText)) {
                // The button runs the text through StringUtil.processPunctuation rather than
                // emptying it, then puts the caret at the end.
                currentText = StringUtil.processPunctuation(currentText);
                binding.etJizi.setText(currentText);
                binding.etJizi.setSelection(binding.etJizi.getText().length());
            }
        });

        binding.etJizi.setFilters(new InputFilter[]{new TextPunctuationFilter()});

        binding.etJizi.addTextChangedListener(new TextWatcher() {

            // Matches Unicode punctuation categories: '，' is OTHER_PUNCTUATION and '「' is
            // START_PUNCTUATION, while a symbol such as '+' is MATH_SYMBOL and is kept.
            private boolean isPunctuation(char c) {
                int type = Character.getType(c);
                return type == Character.DASH_PUNCTUATION ||
                        type == Character.START_PUNCTUATION ||
                        type == Character.END_PUNCTUATION ||
                        type == Character.CONNECTOR_PUNCTUATION ||
                        type == Character.OTHER_PUNCTUATION ||
                        type == Character.INITIAL_QUOTE_PUNCTUATION ||
                        type == Character.FINAL_QUOTE_PUNCTUATION;
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 如果首字符是标点符号，删除它
                if (s.length() > 0 && isPunctuation(s.charAt(0))) {
                    // Only one character goes per call, but editing here fires the watcher again,
                    // so "，，字" loses both leading commas through the nested calls.
                    s.delete(0, 1);
                    toastUtils.showToast("请输入至少一个汉字");
                }

                // Runs on every change, including the nested one after a deletion, so the count
                // and buttons match the final text.
                freshWordCount(s.toString());
            }
        });

        // Runs after the binding exists because on a cache hit the parent calls initByJiziRequest
        // synchronously, and that writes to the binding.
        super.init();
        // Applied after loading, so it overrides text from a cache hit. A request fetched from the
        // server arrives later and, if its content is non-empty, overwrites this text.
        showJiziWords(getIntent());
    }

    private void over2Next(){
        // Caching under the current code lets JiziStep2Activity find the request without a fetch.
        JiziConstant.jiziRequestCache.put(gatherCode, jiziRequest);
        this.binding.etJizi.setText(null);
        startOneSingleTaskActivity(JiziStep2Activity.class);
        // The home screen stays open and forgets the code; any other editor finishes.
        if (isJiziHome()) {
            gatherCode = null;
        } else {
            finishActivity();
        }
    }

    protected abstract ViewGroup getJiziEditViewContainer();

    private void freshWordCount(String jiziStr) {
        // Counts with StringUtil.getTruelyLenth rather than the raw length; a count of zero
        // disables both submit and the punctuation button.
        int trelyLenth = StringUtil.getTruelyLenth(jiziStr);
        binding.tvJiziCount.setText(String.valueOf(trelyLenth));
        binding.tvJiziSubmit.setEnabled(trelyLenth != 0);
        binding.tvJiziClear.setEnabled(trelyLenth != 0);
    }

    @Override
    protected void initByJiziRequest(JiziRequest jiziRequest) {
        // Empty content leaves the field and the count unchanged.
        if(StringUtils.isNotEmpty(jiziRequest.getContent())) {
            binding.etJizi.setText(jiziRequest.getContent());
            freshWordCount(jiziRequest.getContent());
        }
    }
}

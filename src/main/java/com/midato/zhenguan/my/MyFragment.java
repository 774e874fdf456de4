/*
 * Profile tab: init wires each entry row to a native screen, a web page, the mini program or a
 * share dialog. onResume redraws the header for the current login state. refreshUserInfo switches
 * between the login/register block and the user block. When logged in, it fetches user info
 * asynchronously and sets the nickname and a round-cropped avatar. The avatar view's tag holds the
 * last loaded URL, so a resume with the same avatar skips the reload.
 */
package com.midato.zhenguan.my;

import android.view.View;

import com.midato.zhenguan.R;
import com.midato.zhenguan.SwitchInfo;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.BaseFragment;
import com.midato.zhenguan.common.listener.OnClickLoginCheckListener;
import com.midato.zhenguan.common.listener.OnWClickListener;
import com.midato.zhenguan.databinding.FragmentMyBinding;
import com.midato.zhenguan.util.WeChatUtils;

import java.util.Objects;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import org.apache.commons.lang3.StringUtils;

/**
 * 个人中心
 */
public class MyFragment extends BaseFragment {

    private FragmentMyBinding binding;

    @Override
    protected View getRootView() {
        binding = FragmentMyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        // The Q&A entry stays hidden unless a saved switch config exists, holds an entry for this
        // screen and marks it as shown.
        SwitchInfo swInfo = zgyPreference.getObj("SW_INFO", SwitchInfo.class);
        if (Objects.nonNull(swInfo) && Objects.nonNull(swInfo.getMyWendaActivity()) && swInfo.getMyWendaActivity().isShow()) {
            binding.llWenda1.setVisibility(View.VISIBLE);
            binding.wenda1.setOnClickListener(new OnClickLoginCheckListener() {
                @Override
                public void onWClick(View v) {
                    activityManager.startWebActivityWithTokenDeviceID(getActivity(), "/zgyphonewd/#/pages/index?aId=6");
                }
            });
        }

        binding.llUserEdit.setOnClickListener(v->{
            startOneActivity(UserInfoActivity.class);
        });

        binding.myShezhi.setOnClickListener(v->{
            startOneActivity(ShezhiActivity.class);
        });

        binding.btnLoginRegister.setOnClickListener(v->{
            // When the login flow reports back, onResume is called directly so the header redraws
            // for the new state.
            zgyApplication.getAliOneKeyWrap().login(this.getActivity(), result -> onResume());
        });

        binding.myWodejizi.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                //吉子
                activityManager.startWebActivityWithReload(getActivity(),
                        String.format("/sfh5/#/pages/my/jizi/index?token=%s", zgyApplication.getAccessToken()));
            }
        });
        binding.myWodeshoucang.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                //收藏
                activityManager.startWebActivity(getActivity(),
                        String.format("/sfh5/#/pages/my/shoucang/index?token=%s", zgyApplication.getAccessToken()));
            }
        });

        //- 我的-联系客服
        binding.myLianxikefu.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                WeChatUtils.launchZgyMiniProgram();
            }
        });

        //- 我的-分享
        binding.myFenxiang.setOnClickListener(v -> {
            new WxshareDialog(mActivity).show(mActivity.getSupportFragmentManager(), "WxshareDialog");
        });

        //- 我的-建议与吐槽
        binding.myYijianfankui.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                //意见反馈
                activityManager.startActivity(getActivity(), JianyiActivity.class);
            }
        });
    }

    /**
     * Runs each time this tab comes back into view, so a login or logout done on other screens
     * appears here.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    public void refreshUserInfo() {
        if (zgyApplication.isLogin()) {
            binding.llLoginRegister.setVisibility(View.GONE);
            binding.llUserInfo.setVisibility(View.VISIBLE);
            zgyApplication.getUserInfo(userInfo -> {
                binding.tvUserName.setText(userInfo.getNickName());

                String avatar = userInfo.getAvatar();
                // Loads only a non-blank URL that differs from the tag: tag "a.png" with avatar
                // "a.png" skips the load, while avatar "b.png" loads it and updates the tag.
                if (StringUtils.isNotBlank(avatar) &&
                        (Objects.isNull(binding.ivAvatar.getTag()) || !StringUtils.equals(binding.ivAvatar.getTag().toString(), avatar))) {
                    ZGYApplication.getInstance().getPicasso()
                            .load(avatar)
                            .transform(new CropCircleTransformation())
                            .into(binding.ivAvatar);
                    binding.ivAvatar.setTag(avatar);
                }
            });
        } else {
            binding.llLoginRegister.setVisibility(View.VISIBLE);
            binding.llUserInfo.setVisibility(View.GONE);
            // Restores the default picture and clears the tag, so the next login always reloads
            // the avatar.
            binding.ivAvatar.setImageResource(R.mipmap.ic_user_default);
            binding.ivAvatar.setTag(null);
        }
    }
}

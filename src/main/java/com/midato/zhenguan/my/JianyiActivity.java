/*
 * Feedback screen: the user types text and attaches images, then submits the text and image URLs
 * together through CoreRequest.opinion. Each picked image arrives in onActivityResult, is decoded,
 * and is written to a JPEG in the cache directory. That file is posted as multipart form data to
 * the upload endpoint with the stored user token. On a code-200 reply the returned URL goes into
 * contentList, which the grid adapter shows and the opinion request sends. In that list an empty
 * string marks the add slot, kept at the end while fewer than six images exist. Network callbacks
 * switch to the UI thread before touching views or contentList.
 */
package com.midato.zhenguan.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.databinding.ActivityJianyiBinding;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.core.URLConstant;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 建议与吐槽
 */
public class JianyiActivity extends BaseActivity {
    private static final String TAG = "JianyiActivity";
    private static final String UPLOAD_URL = URLConstant.getUrl("/file/uploadOSS");
    /**
     * Shared by the grid adapter and the submit request; it holds image URLs plus at most one
     * trailing "" add slot.
     */
    private final List<String> contentList = new ArrayList<>();
    private ActivityJianyiBinding binding;
    private JianYiGridAdapter jianYiGridAdapter;
    public static final int PICK_IMAGE_REQUEST = 1;

    @Override
    protected View getRootView() {
        binding = ActivityJianyiBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        setTitle("建议与反馈");

        // Starting with only the empty slot makes the grid show a single add cell before any
        // upload.
        contentList.add("");

        jianYiGridAdapter = new JianYiGridAdapter(this, contentList);
        binding.gridview.setAdapter(jianYiGridAdapter);

        // Stays disabled until the text watcher sees at least one character.
        binding.btnUpload.setEnabled(false);
        binding.btnUpload.setOnClickListener(v ->
                CoreRequest.opinion(binding.etJianyi.getText().toString(), contentList, new ObserverListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        zgyApplication.getToastUtils().showToast("提交成功，谢谢您的反馈");
                    }
                })
        );

        binding.etJianyi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length, e.g. 37 characters gives "37/200"; this
                // code only displays that figure.
                int len = s.length();
                binding.tvJianyiNum2.setText(String.format("%d/200", s.length()));
                binding.btnUpload.setEnabled(len != 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code PICK_IMAGE_REQUEST and a non-null intent is
        // handled; a cancelled pick is ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && null != data) {
            try {
                Uri imageUri = data.getData();
                Bitmap bitmap;
                // The stream is closed before the upload starts; any exception from opening,
                // decoding or preparing the upload reaches the catch below and shows the
                // load-failure toast.
                try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                    bitmap = BitmapFactory.decodeStream(imageStream);
                }

                uploadToServer(bitmap);
            } catch (Exception e) {
                Toast.makeText(this, "无法加载图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Compresses the bitmap as a JPEG at quality 90 into a uniquely named file in the cache
     * directory; returns null on IOException so uploadToServer can stop early.
     */
    private File createTempFile(Bitmap source) {
        try {
            File targetFile = File.createTempFile("avatar", ".jpg", getCacheDir());
            FileOutputStream fos = new FileOutputStream(targetFile);

            source.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();

            return targetFile;
        } catch (IOException e) {
            Log.e(TAG, "创建文件失败", e);
        }
        return null;
    }

    /**
     * Drops the placeholder, appends the new URL and re-adds the placeholder only while fewer than
     * six URLs exist. For example, [a, ""] plus b gives [a, b, ""] and "2/6", while a sixth URL
     * leaves no placeholder and shows "6/6". size is read before the placeholder returns, so it
     * counts only URLs.
     */
    private void add2ContentList(String imgUrl) {
        contentList.removeIf(s -> s.equals(""));
        contentList.add(imgUrl);
        int size = contentList.size();
        if (size < 6) {
            contentList.add("");
        }
        binding.tvJianyiNum.setText(String.format("%d/6", size));
        jianYiGridAdapter.notifyDataSetChanged();
    }

    private void uploadToServer(Bitmap bitmap) {
        File f = createTempFile(bitmap);
        if (null == f) {
            Toast.makeText(this, "上传失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", f.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), f))
                .build();
        Request request = new Request.Builder()
                .url(UPLOAD_URL)
                .addHeader("Authorization", zgyPreference.getString("user_token", ""))
                .post(requestBody)
                .build();
        // The loading indicator stays up until one of the callbacks hides it on the UI thread.
        zgyApplication.showLoading(true);
        // OkHttp runs these callbacks on a background thread, so all view and list changes go
        // through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The temp file is deleted on both failure and response, so uploads do not leave
                // files in the cache directory.
                f.delete();
                runOnUiThread(() -> {
                    zgyApplication.showLoading(false);
                    Toast.makeText(JianyiActivity.this, "上传失败,请稍后重试！", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                f.delete();
                String body = null;
                try {
                    // The body is read only for 2xx responses; otherwise json stays null and the
                    // failure toast is shown. The response is closed in finally either way.
                    if (response.isSuccessful()) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "读取响应失败", e);
                } finally {
                    response.close();
                }
                final String json = body;
                runOnUiThread(() -> {
                    zgyApplication.showLoading(false);
                    if (null != json) {
                        JSONObject jo = JSON.parseObject(json);
                        // An upload counts as successful only when the JSON field code is 200;
                        // then data.url is stored as the image address.
                        if (200 == jo.getInteger("code")) {
                            Toast.makeText(JianyiActivity.this, "上传成功！", Toast.LENGTH_SHORT).show();
                            String url = jo.getJSONObject("data").getString("url");
                            add2ContentList(url);
                        } else {
                            Log.e(TAG, String.format("上传文件时服务器返回失败，具体信息为%s", json));
                            Toast.makeText(JianyiActivity.this, "上传失败,请稍后重试！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(JianyiActivity.this, "上传失败,请稍后重试！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

}

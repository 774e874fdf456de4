/*
 * Lets the user pick a picture, place a square crop frame over it and upload the crop. Picking
 * decodes the image into the bitmap field and enables upload. Upload crops that bitmap, writes it
 * to a temporary JPEG and posts it as multipart form data with the access token. A reply with code
 * 200 hands data.url to ZGYApplication.setTempAvtarImg. While a request runs the button is
 * disabled and the progress bar shown, and uploadFailed restores both.
 */
package com.midato.zhenguan.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.databinding.ActivityAvatarUploadBinding;
import com.midato.zhenguan.util.http.core.URLConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传头像：选图、拖动裁剪框、裁剪后上传，上传得到的地址交给ZGYApplication.setTempAvtarImg后关闭
 */
public class AvatarUploadActivity extends BaseActivity {

    private ActivityAvatarUploadBinding binding;
    private Bitmap bitmap;

    /**
     * Registered in a field initializer because AndroidX requires registration before the activity
     * is started.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::onImagePicked);

    @Override
    protected View getRootView() {
        binding = ActivityAvatarUploadBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        setTitle("修改头像");
        // Stays disabled until onImagePicked has a decoded bitmap, which cropBitmap relies on.
        binding.btnUpload.setEnabled(false);
        binding.progressBar.setVisibility(View.GONE);
        binding.tvStatus.setText("请选择一张图片");
        binding.btnSelect.setOnClickListener(v -> pickImage.launch("image/*"));
        binding.btnUpload.setOnClickListener(v -> upload(cropBitmap()));
    }

    private void onImagePicked(Uri uri) {
        // GetContent delivers null when the picker closes without a choice, and in that case the
        // current image stays.
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        // decodeStream returns null for data it cannot decode, which is handled the same way as a
        // read error.
        if (bitmap == null) {
            toastUtils.showToast("无法加载图片");
            return;
        }
        binding.ivAvatar.setImageBitmap(bitmap);
        binding.btnUpload.setEnabled(true);
        binding.tvStatus.setText("拖动方框选择头像区域");
    }

    /**
     * 把裁剪框从屏幕坐标换算到原图坐标：先移到ivAvatar内，再用其图片矩阵的逆矩阵映射，最后按图片的实际像素缩放
     */
    private Bitmap cropBitmap() {
        RectF rect = new RectF(binding.cropOverlay.getCropRect());
        // getLeft and getTop are relative to the parent, so this offset holds only while the frame
        // and the image view share a parent.
        rect.offset(binding.cropOverlay.getLeft() - binding.ivAvatar.getLeft() - binding.ivAvatar.getPaddingLeft(),
                binding.cropOverlay.getTop() - binding.ivAvatar.getTop() - binding.ivAvatar.getPaddingTop());
        Matrix inverse = new Matrix();
        binding.ivAvatar.getImageMatrix().invert(inverse);
        inverse.mapRect(rect);
        // Maps drawable units to bitmap pixels: a bitmap 2000 px wide whose drawable reports 1000
        // gives a scale of 2.
        float scale = (float) bitmap.getWidth() / binding.ivAvatar.getDrawable().getIntrinsicWidth();
        int left = Math.round(rect.left * scale), top = Math.round(rect.top * scale), size = Math.round(rect.width() * scale);
        // Built as a square from the frame's width: with scale 2 and a mapped frame at (100, 50)
        // of width 300, the crop is (200, 100, 800, 700).
        Rect crop = new Rect(left, top, left + size, top + size);
        // A frame entirely outside the image leaves no intersection, and then the whole bitmap is
        // uploaded uncropped.
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || crop.isEmpty()) {
            return bitmap;
        }
        // 方框伸出图片时只剩框下的部分：在其中取居中的最大正方形
        int side = Math.min(crop.width(), crop.height());
        // For example, a crop clipped from (-100, 100, 500, 700) to (0, 100, 500, 700) gives side
        // 500 and a square starting at (0, 150).
        return Bitmap.createBitmap(bitmap, crop.centerX() - side / 2, crop.centerY() - side / 2, side, side);
    }

    private void upload(Bitmap avatar) {
        File file;
        try {
            file = File.createTempFile("avatar", ".jpg", getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // A write failure deletes the partial file and rethrows, so this failure and a
                // createTempFile failure both end in uploadFailed.
                avatar.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (IOException e) {
                file.delete();
                throw e;
            }
        } catch (IOException e) {
            uploadFailed();
            return;
        }
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder()
                .url(URLConstant.getUrl("/file/uploadOSS"))
                .addHeader("Authorization", zgyApplication.getAccessToken())
                .post(requestBody)
                .build();
        // Disabled while the request runs so that a second tap cannot start a parallel upload;
        // uploadFailed or finish ends this state.
        binding.btnUpload.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvStatus.setText("正在上传...");
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a background thread, so view changes are posted with
                // runOnUiThread, and the temp file is deleted on every outcome.
                file.delete();
                runOnUiThread(() -> uploadFailed());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                file.delete();
                // Only a successful HTTP status has its body read, and the body is read before
                // close because it cannot be read afterwards.
                String json = response.isSuccessful() ? response.body().string() : null;
                response.close();
                runOnUiThread(() -> {
                    JSONObject jo = json == null ? null : JSON.parseObject(json);
                    // 只有code为200时才带回data.url
                    if (jo == null || jo.getIntValue("code") != 200) {
                        uploadFailed();
                        return;
                    }
                    zgyApplication.setTempAvtarImg(jo.getJSONObject("data").getString("url"));
                    toastUtils.showToast("上传成功");
                    finish();
                });
            }
        });
    }

    private void uploadFailed() {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnUpload.setEnabled(true);
        binding.tvStatus.setText("上传失败，请稍后重试");
    }
}

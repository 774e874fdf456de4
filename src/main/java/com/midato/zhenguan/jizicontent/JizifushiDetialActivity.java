/*
 * Builds a picture from a background image and several small images placed at positions, sizes and
 * angles given by the server. It then snapshots the result into a zoomable view and can save it to
 * the public Pictures folder. onCreate parses the fushiData and picData extras, loads the
 * background and the small images through Picasso, and fetches a preset colour list for the menu.
 * Each small image ends by raising sucessCount or faildCount and calling checkImage, which renders
 * the picture only after every slot has finished. Picking a colour swaps the background and
 * renders again. The save button checks storage permission first, then shows the saved bitmap in a
 * tip view.
 */
package com.midato.zhenguan.jizicontent;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.jizicontent.listener.JiziDialogTipListener;
import com.midato.zhenguan.jizicontent.listener.JiziMenuListener;
import com.midato.zhenguan.jizicontent.view.JIziColorMenuView;
import com.midato.zhenguan.jizicontent.view.JiziTipDialogView;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class JizifushiDetialActivity extends BaseTempActivity implements View.OnClickListener, JiziDialogTipListener, JiziMenuListener {

    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private final static int REQUEST_PERMISSION = 1;
    private View back_btn;
    private JSONObject fushiJSONData;
    private JSONArray imageJSONData;
    private RelativeLayout subpicLayout;
    private String bgImgUrl;
    private ImageView bgpicImg;
    private LinearLayout setting;
    private JSONArray localtionInfoList;
    private LinearLayout createzuopin;
    private LinearLayout zuopinLy;
    private LinearLayout container;
    private JiziTipDialogView jiziTipDialogView;
    private JIziColorMenuView jiziColorMenuView;
    private JSONArray colorArray;
    private PhotoModifyView bgImageView;
    /**
     * Number of image slots expected. checkImage compares this against the sum of the success and
     * failure counters below.
     */
    private int sumSmallPicCount = 0;
    private int sucessCount = 0;
    private int faildCount = 0;
    /**
     * Keeps every Picasso Target strongly referenced. Picasso holds a Target only weakly, so a
     * Target with no other reference could be collected before its callback runs.
     */
    private final List<Target> targets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreModule.commonContext = this.getApplicationContext();
        setContentView(R.layout.jizi_fushi_detial_layout);
        initView();
        // loadingContent must run before loadingColorBgContent, because the latter reads styleId
        // from the fushiJSONData that loadingContent parses.
        loadingContent();
        loadingColorBgContent();
    }

    private void initView() {
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        bgImageView = (PhotoModifyView) findViewById(R.id.bgimageview);
        bgImageView.setMaxScale(100);
        bgImageView.enable();
        bgpicImg = findViewById(R.id.bgpic);
        subpicLayout = findViewById(R.id.subpic);
        zuopinLy = findViewById(R.id.zuopin);
        zuopinLy.setVisibility(View.VISIBLE);
        setting = findViewById(R.id.setting);
        setting.setOnClickListener(this);
        setting.setVisibility(View.VISIBLE);
        createzuopin = findViewById(R.id.createzuopin);
        createzuopin.setOnClickListener(this);
        createzuopin.setVisibility(View.VISIBLE);
        container = findViewById(R.id.container);
        // The tip dialog and the colour menu are both added to container hidden, and are shown
        // later by saving and by the setting button.
        jiziTipDialogView = new JiziTipDialogView(this.getBaseContext());
        jiziTipDialogView.setListener(this);
        jiziTipDialogView.setVisibility(View.GONE);
        container.addView(jiziTipDialogView);
        jiziColorMenuView = new JIziColorMenuView(this.getBaseContext());
        jiziColorMenuView.setJiziMenuListener(this);
        jiziColorMenuView.setVisibility(View.GONE);
        container.addView(jiziColorMenuView);
    }

    /**
     * 加载颜色数据列表
     */
    private void loadingColorBgContent() {
        // On success the colour list is passed to the menu. On failure only a toast is shown.
        CoreRequest.getPresetColorList(fushiJSONData.getString("styleId"), new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                Log.d("zxttag", "onSuccess: " + json.toJSONString());
                colorArray = json.getJSONObject("data").getJSONArray("colorInfoList");
                jiziColorMenuView.setJSONData(colorArray);
            }

            @Override
            public void onFault(String errorMsg) {
                CenteredToast.show(getBaseContext(), "背景颜色加载失败");
            }
        });
    }

    private void loadingContent() {
        String contentJSON = getIntent().getStringExtra("fushiData");
        this.fushiJSONData = JSONObject.parseObject(contentJSON);
        String picDataJSONArray = getIntent().getStringExtra("picData");
        this.imageJSONData = JSONArray.parseArray(picDataJSONArray);
        bgImgUrl = fushiJSONData.getString("bgImgUrl");
        //加载背景图片
        Picasso.get().load(bgImgUrl).into(hold(new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                bgpicImg.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }
        }));
        localtionInfoList = fushiJSONData.getJSONArray("localtionInfoList");
        loadingFushiSmallPic(localtionInfoList, imageJSONData);
    }

    private void loadingFushiSmallPic(JSONArray localtionInfoList, JSONArray picData) {
        subpicLayout.removeAllViews();
        // Makes one slot per location entry, and the i-th location uses the i-th URL in picData.
        sumSmallPicCount = localtionInfoList.size();
        for (int i = 0; i < localtionInfoList.size(); i++) {
            try {
                JSONObject object = localtionInfoList.getJSONObject(i);
                // Each value is read as a string and parsed. A missing or non-numeric field, or a
                // picData shorter than the location list, throws into the catch and counts as a
                // failed slot.
                int x = Integer.parseInt(object.getString("x"));
                int y = Integer.parseInt(object.getString("y"));
                int angle = Integer.parseInt(object.getString("angle"));
                int width = Integer.parseInt(object.getString("width"));
                int height = Integer.parseInt(object.getString("height"));
                ImageView imageView = getImageView(picData.getString(i), width, height, x, y, angle);
                subpicLayout.addView(imageView);
            } catch (Exception e) {
                e.printStackTrace();
                faildCount++;
                checkImage();
            }
        }
    }

    private ImageView getImageView(String picUrl, int width, int height, int x, int y, int angle) {
        final ImageView imageView = new ImageView(getBaseContext());
        // Width and height come from the location entry. x and y become left and top margins, so
        // they are offsets from the layout's top-left corner. Rotation is in degrees.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(x, y, 0, 0);
        imageView.setRotation(angle);
        imageView.setLayoutParams(params);
        // A null or empty URL counts as a failure at once and leaves a blank slot in place.
        if (picUrl == null || picUrl.equals("")) {
            faildCount++;
            checkImage();
            return imageView;
        }
        // Decodes the image at the slot size and fits it inside while keeping its aspect ratio.
        // Success and failure each count once and then call checkImage.
        Picasso.get().load(picUrl).resize(width, height).centerInside().into(hold(new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageBitmap(bitmap);
                sucessCount++;
                checkImage();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                faildCount++;
                checkImage();
            }
        }));
        return imageView;
    }

    /**
     * Registers a target in targets and returns it, so it can be passed straight to into().
     */
    private Target hold(Target target) {
        targets.add(target);
        return target;
    }

    @Override
    public void menuSelectCallBack(int menuType, JSONObject colorObj) {
        // Ignores a selection that has no colour image URL. Otherwise the live layers are shown
        // again, the snapshot is hidden and the menu closes while the new background loads.
        if (colorObj == null) return;
        if (colorObj.getString("colorImgUrl") == null) return;
        bgpicImg.setVisibility(View.VISIBLE);
        subpicLayout.setVisibility(View.VISIBLE);
        bgImageView.setVisibility(View.GONE);
        String colorImgUrl = colorObj.getString("colorImgUrl");
        jiziColorMenuView.setVisibility(View.GONE);
        Picasso.get().load(colorImgUrl).into(hold(new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                bgpicImg.setImageBitmap(bitmap);
                // Renders again with the new background. checkImage draws only once all small
                // slots have reported, so until then the live layers stay visible.
                checkImage();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }
        }));
    }

    private void checkImage() {
        // Waits until every slot has reported. With three slots, two successes and one failure add
        // up to 3 and trigger rendering, so whichever callback arrives last does the drawing.
        if (faildCount + sucessCount < sumSmallPicCount) return;
        RelativeLayout container = findViewById(R.id.fushipic);
        // Renders at a fixed 800 by 1200 pixels (800 times 1.5), whatever the on-screen size of
        // fushipic is.
        int containerWidth = 800;
        int containerHeight = (int) (containerWidth * 1.5f);
        Bitmap bitmap = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);  // 使用CLEAR模式清除原有内容
        Drawable background = container.getBackground();
        if (background != null) {
            // The background drawable is painted first, then the view tree on top of it.
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);  // 使用CLEAR模式清除原有内容
        }
        container.draw(canvas);
        // The snapshot replaces the live layers: bgImageView shows it, and the background and
        // small-image layers are hidden.
        bgImageView.setImageBitmap(bitmap);
        bgImageView.setVisibility(View.VISIBLE);
        bgpicImg.setVisibility(View.GONE);
        subpicLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.createzuopin) {
            // Saving needs storage permission. Without it, a request is made, and saving continues
            // in onRequestPermissionsResult if the permission is granted.
            if (checkPermission()) {
                saveLayoutAsImage();
            } else {
                requestPermission();
            }
        } else if (v.getId() == R.id.back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.setting) {
            jiziColorMenuView.setVisibility(View.VISIBLE);
        }
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Only the first result is checked, since exactly one permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限申请成功
                saveLayoutAsImage();
            } else {
                // 权限申请失败
                Toast.makeText(this, "权限申请失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void saveLayoutAsImage() {
        // 创建Bitmap，大小与放置图片的布局相同
        RelativeLayout container = findViewById(R.id.fushipic);
        // Uses the layout's current size, so the layout must already be measured;
        // Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = container.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            // Without a background drawable, the saved image gets a white base instead of the
            // cleared transparent base used in checkImage.
            canvas.drawColor(Color.WHITE);
        }
        container.draw(canvas);

        try {
            // 保存图片到相册
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // A random UUID in the file name gives each save its own file.
            File imageFile = new File(directory, "image" + UUID.randomUUID() + ".png");
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }

            // 刷新相册
            MediaScannerConnection.scanFile(getBaseContext(), new String[]{imageFile.getAbsolutePath()}, null, null);
            // The media scan above lets gallery apps see the new file. The tip view then shows the
            // same bitmap that was written.
            jiziTipDialogView.setDialogTipImg(bitmap);
            // 取消 takes the tip out of the container, so a later save puts it back first.
            if (jiziTipDialogView.getParent() == null) {
                this.container.addView(jiziTipDialogView);
            }
            jiziTipDialogView.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            Log.e("SaveImage", e.getMessage());
            Toast.makeText(this, "保存图片到相册失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void cancelDialogTip() {
        // Detaches the tip view from container instead of only hiding it.
        container.removeView(jiziTipDialogView);
    }
}

/*
 * Shows the characters of the current jiziRequest as grid items in a CustomRelativeLayout inside a
 * zoomable container. The user can rearrange them, upload the request, and save a PNG snapshot of
 * the layout to the device gallery. initByJiziRequest builds one item view for each entry whose
 * content is not null, fills maxPerLineMap with the item count of each line, and then passes the
 * request's stored settings to onCall. onCall is the PaibanDialogFragment callback: it applies
 * orientation, direction, image source and line capacity to the layout and writes those choices
 * back into jiziRequest, which the save button later uploads. Downloading runs a storage
 * permission check, then a delayed snapshot, then a MediaStore insert or a DCIM file, depending on
 * the Android version.
 */
package com.midato.zhenguan.jizi.paiban;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.common.listener.OnWClickListener;
import com.midato.zhenguan.databinding.ActivityJiziPaibanBinding;
import com.midato.zhenguan.databinding.JiziPaibanGridItemBinding;
import com.midato.zhenguan.jizi.base.JiziBaseActivity;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizi.entity.JiziRequest;
import com.midato.zhenguan.jizi.entity.PaibanType;
import com.midato.zhenguan.jizi.home.JiziEditActivity;
import com.midato.zhenguan.jizi.pickpic.JiziStep2Activity;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.util.downloadimg.ImageDownloader;
import com.midato.zhenguan.util.http.PicassoWrapper;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.tuple.Pair;

public class JiziPaibanActivity extends JiziBaseActivity implements PaibanDialogFragment.Callback {

    /**
     * Assigned in getRootView. Every listener set up in init reads views from it, so getRootView
     * must already have run.
     */
    private ActivityJiziPaibanBinding binding;

    @Override
    protected View getRootView() {
        binding = ActivityJiziPaibanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {

        binding.llEdit.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                startOneSingleTaskActivity(JiziStep2Activity.class);
            }
        });

        binding.llPaiban.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                // Shows the dialog instance that initByJiziRequest rebuilds, which already holds
                // the current jiziRequest.
                paibanDialogFragment.show(getSupportFragmentManager(), "PaibanDialogFragment");
            }
        });

        binding.llSave.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                //保存到后台
                JiziRequest jiziRequest = JiziPaibanActivity.this.jiziRequest;
                // The paiban type is rebuilt from the layout's current direction and orientation
                // just before upload, so the saved value matches what is on screen even if onCall
                // was never called with that type.
                jiziRequest.setPaibanType(PaibanType.from(layout.getMDirection(), layout.getMOrientation()).getValue());
                CoreRequest.addGathers(jiziRequest.initMe(), new ObserverListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The server's gatherCode is read from data.gatherCode and checked before
                        // any success handling runs.
                        String gatherCode = jsonObject.getJSONObject("data").getString("gatherCode");
                        ZgyUtils.checkNotBlank(gatherCode, "gatherCode为空");
                        toastUtils.showToast("保存成功");
                        //关闭所有集字界面
                        activityManager.removeActivityByClass(JiziStep2Activity.class);
                        activityManager.removeActivityByClass(JiziEditActivity.class);
                        activityManager.removeActivityByClass(JiziPaibanActivity.class);
                        //重置jizi状态
                        JiziConstant.jiziRequestCache.invalidateAll();
                        JiziConstant.hasChangeJizi = true;
                    }
                });
            }
        });

        // The layout is created and added to rlContainer only once, so running init again does not
        // stack a second layout into the container.
        if (Objects.isNull(layout)) {
            layout = new CustomRelativeLayout(mContext);
            binding.rlContainer.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        binding.llDownload.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                // If permission already exists the callback runs download directly; otherwise the
                // request result arrives in onRequestPermissionsResult, which also calls download.
                ImageDownloader.checkPermission(JiziPaibanActivity.this, o -> download());
            }
        });

        super.init();

    }

    /**
     * Shows the loading indicator, then takes the snapshot 5000 ms later on the main looper, so
     * the saved image is whatever the layout has drawn by then.
     */
    private void download() {
        //保存到本地相册
        showLoading(true);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The final file name is this prefix plus "-", the current millisecond time and
            // ".png".
            saveLayoutToGallery(layout, "集字保存-" + jiziRequest.getGatherCode());
            showLoading(false);
        }, 5000);
    }

    /**
     * Created once in init and reused; initByJiziRequest and onCall both expect it to be non-null.
     */
    private CustomRelativeLayout layout;
    private PaibanDialogFragment paibanDialogFragment;
    /**
     * Maps line index to the number of item views on that line; the TreeMap keeps the keys in
     * ascending order.
     */
    private final Map<Integer, Integer> maxPerLineMap = Maps.newTreeMap();

    @Override
    protected void initByJiziRequest(JiziRequest jiziRequest) {
        paibanDialogFragment = new PaibanDialogFragment(this, this);
        paibanDialogFragment.setJiziRequest(jiziRequest);
        layout.removeAllViews();
        maxPerLineMap.clear();
        List<JiziRequest.Basedata> basedataList = jiziRequest.getBasedata();
        // With no entries the method returns before onCall, leaving an empty layout and the
        // previous layout settings.
        if (CollectionUtils.isEmpty(basedataList)) {
            //理论上来说不会存在这种情况
            zgyApplication.getToastUtils().showToast("生成集字时，数据存在错误！请告诉我是怎么生成此集字的 --！");
            return;
        }
        // maxPerLine counts views on the current line and index is the line number. For entries
        // [A, B, newline, C]: A→1, B→2, the newline stores {0:2} and resets the count, C→1, and
        // the last entry stores {1:1}.
        int maxPerLine = 0;
        int index = 0;
        for (int i = 0; i < basedataList.size(); i++) {
            JiziRequest.Basedata basedata = basedataList.get(i);
            if (Objects.isNull(basedata.getContent())) {
                // Entries with null content produce neither a view nor a count.
                continue;
            }
            // An isN entry closes the current line and gets no view. Two isN entries in a row
            // record a line with count 0.
            if (basedata.isN()) {
                maxPerLineMap.put(index, maxPerLine);
                //换行
                index++;
                maxPerLine = 0;
                continue;
            } else {
                maxPerLine++;
            }
            JiziPaibanGridItemBinding jiziPaibanGridItemBinding = JiziPaibanGridItemBinding.inflate(LayoutInflater.from(mContext));
            ImageView ivCharacter = jiziPaibanGridItemBinding.ivCharacter;
            if (basedata.isJizi()) {
                // The URL is kept as the ImageView tag; onCall later reloads the image from either
                // getHbUrl or getYtUrl.
                ZGYApplication.getInstance().getPicasso().load(basedata.getYtUrl()).into(ivCharacter);
                ivCharacter.setTag(basedata.getYtUrl());
            } else {
                //非集字。隐藏imageView；显示textView
                ivCharacter.setVisibility(View.GONE);
                jiziPaibanGridItemBinding.tvCharacter.setVisibility(View.VISIBLE);
                jiziPaibanGridItemBinding.tvCharacter.setText(basedata.getContent());
            }
            // The tag is the index into basedataList, not the child position. Skipped and isN
            // entries have no view, so onCall needs this tag to find each child's entry.
            jiziPaibanGridItemBinding.getRoot().setTag(i);
            layout.addImageView(jiziPaibanGridItemBinding.getRoot());
            //如果是最后一个 换行
            if (i == basedataList.size() - 1) {
                // If the last entry is itself isN, its count was already stored above and
                // maxPerLine is 0, so neither this put nor the one after the loop runs again.
                maxPerLineMap.put(index, maxPerLine);
            }
        }
        // The last line is also recorded when trailing entries were skipped.
        if (maxPerLine > 0) {
            maxPerLineMap.put(index, maxPerLine);
        }
        // Allows zooming from 1x up to 60x; resetZoom returns to the lower bound.
        binding.rlContainer.setMinZoom(1);
        binding.rlContainer.setMaxZoom(60);
        //排版形式初始化
        onCall(jiziRequest.getSelecttabbar(), jiziRequest.getRowOrColumnWordCount(), PaibanType.from(jiziRequest.getPaibanType()), jiziRequest.getIsSettingB());
    }

    private void resetZoom(int maxPerLine) {
        // Posting delays the zoom until after the pending layout pass, so it applies to the newly
        // measured content.
        layout.post(() -> {
            float minZoom = binding.rlContainer.getMinZoom();
            binding.rlContainer.zoomTo(minZoom, true);
        });
    }

    @Override
    public void onCall(int selecttabbar, Integer rowOrColumnWordCount, PaibanType paibanType, boolean isSettingB) {
        //改变排版
        Pair<Integer, Integer> integerIntegerPair = paibanType.paibanTypeToInt();
        layout.setOrientation(integerIntegerPair.getLeft());
        layout.setDirection(integerIntegerPair.getRight());
        //更改样式
        List<JiziRequest.Basedata> basedataList = jiziRequest.getBasedata();

        for (int i = 0; i < layout.getChildCount(); i++) {
            View childAt = layout.getChildAt(i);
            Integer index = (Integer) childAt.getTag();
            JiziRequest.Basedata basedata = basedataList.get(index);
            ImageView ivCharacter = childAt.findViewById(R.id.iv_character);
            // Only the two known tab values reload images; any other value leaves each ImageView
            // as it is.
            if (selecttabbar == JiziRequest.SELECTTABBAR_BLACK_WHITE) {
                PicassoWrapper.loadPic(ivCharacter, basedata.getHbUrl());
            } else if (selecttabbar == JiziRequest.SELECTTABBAR_ORINGINAL_COLOR) {
                PicassoWrapper.loadPic(ivCharacter, basedata.getYtUrl());
            }
        }
        // When isSettingB is true every line holds rowOrColumnWordCount items and the per-line map
        // is removed; otherwise the line breaks from the content decide the count for each line.
        if (isSettingB) {
            layout.setMaxPerLine(rowOrColumnWordCount);
            layout.setMaxPerLineMap(null);
        } else {
            layout.setMaxPerLineMap(maxPerLineMap);
        }
        jiziRequest.setSelecttabbar(selecttabbar);
        jiziRequest.setRowOrColumnWordCount(rowOrColumnWordCount);
        jiziRequest.setPaibanType(paibanType.getValue());
        jiziRequest.setIsSettingB(isSettingB);
        // A single layout request after all setters, so the new orientation, direction and
        // capacity are measured together.
        layout.requestLayout();
        Integer zoomToolParam;
        if (isSettingB) {
            zoomToolParam = rowOrColumnWordCount;
        } else {
            // The largest line count, e.g. {0:2, 1:1} gives 2.
            zoomToolParam = maxPerLineMap.values().stream().max((o1, o2) -> {
                return o1.compareTo(o2);
            }).get();
        }
        resetZoom(zoomToolParam);
    }

    private void saveLayoutToGallery(View view, String fileNamePrefix) {
        // Renders the view into a new ARGB_8888 bitmap the size of its current width and height,
        // then writes it out and reports the result with a toast.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first means transparent areas of the view come out white in the PNG
        // instead of transparent.
        canvas.drawColor(Color.WHITE); // 设置背景色为白色
        view.draw(canvas);

        // 将 Bitmap 保存到文件
        File saveFile = saveBitmapToFile(bitmap, fileNamePrefix + "-" + System.currentTimeMillis() + ".png");
        // A null result is the only failure signal from saveBitmapToFile.
        if (saveFile != null) {
            // 通知相册扫描器刷新
            notifyMediaScanner(saveFile);
            // 提示成功
            toastUtils.showToast("保存成功");
        } else {
            // 提示失败
            toastUtils.showToast("保存失败");
        }

        view.setDrawingCacheEnabled(false);
        // The bitmap is no longer needed once it has been compressed into the stream, so its pixel
        // memory is released here.
        bitmap.recycle();
    }

    /**
     * Writes the bitmap as a PNG under DCIM/<app_name>. Returns a non-null File on success and
     * null when the target cannot be created or written.
     */
    private File saveBitmapToFile(Bitmap bitmap, String fileName) {
        File saveFile = null;
        OutputStream fos = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 及以上版本，使用 MediaStore 保存到公共目录
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + String.format("/%s/", getString(R.string.app_name)));
                // Inserting creates the gallery entry under DCIM/<app_name>/; a null Uri or stream
                // makes the method return null before anything is written.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri != null) {
                    fos = resolver.openOutputStream(imageUri);
                }
                if (fos == null) {
                    return null;
                }
                // PNG is lossless, so the quality value 100 is ignored by compress.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                saveFile = new File(imageUri.toString()); // 仅作为保存成功的标记，并非真实文件路径
            } else {
                // Android 9 及以下版本，保存到公共 DCIM 目录
                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File imageDir = new File(directory, getString(R.string.app_name));
                if (!imageDir.exists()) {
                    if (!imageDir.mkdirs()) {
                        Log.e("SaveImage", "Failed to create directory");
                        return null;
                    }
                }
                saveFile = new File(imageDir, fileName);
                fos = new FileOutputStream(saveFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (IOException e) {
            // Any IOException from opening or writing returns null; the finally block still
            // flushes and closes whatever stream was opened.
            Log.e("SaveImage", "Error saving image: " + e.getMessage());
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    Log.e("SaveImage", "Error saving image: " + e.getMessage());
                }
            }
        }
        return saveFile;
    }

    private void notifyMediaScanner(File file) {
        // On Q and above the MediaStore insert already registers the image, so only older versions
        // need the scan.
        if (file == null) {
            return;
        }

        // 检查 Android 版本，如果是 Android 10 及以上，则无需手动扫描
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }

        // 对于 Android 9 及以下版本，使用 MediaScannerConnection 通知相册扫描
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()},
                new String[]{"image/png"},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("MediaScanner", "Scanned " + path + " -> uri=" + uri);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only ImageDownloader's storage request is handled. A grant starts the download; anything
        // else shows the refusal toast.
        if (requestCode == ImageDownloader.REQUEST_WRITE_EXTERNAL_STORAGE) {
            // An empty grantResults array, as when the request is cancelled, is treated as a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                download();
            } else {
                toastUtils.showToast("存储权限被拒绝，无法保存图片。");
            }
        }
    }
}

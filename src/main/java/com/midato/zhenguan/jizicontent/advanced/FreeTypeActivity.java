/*
 * Shows the non-empty image URLs from the "picData" intent extra as a grid of draggable ImageViews
 * on an AbsoluteLayout canvas. Touching a tile makes it the selected tile, held in
 * commonImageView; the four adjustment buttons and drags then act on that tile, unless isLock is
 * set. Another button flips isLock, and changeSuoding and changeYidong restyle the adjustment
 * buttons to match. A background picked from a remotely loaded color menu is painted behind the
 * canvas. Saving renders the canvas to a PNG in the public Pictures directory once write
 * permission is held, then shows the result in a tip dialog.
 */
package com.midato.zhenguan.jizicontent.advanced;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.jizicontent.listener.JiziDialogTipListener;
import com.midato.zhenguan.jizicontent.listener.JiziMenuListener;
import com.midato.zhenguan.jizicontent.view.JIziColorMenuView;
import com.midato.zhenguan.jizicontent.view.JiziTipDialogView;
import com.midato.zhenguan.util.StringUtil;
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

public class FreeTypeActivity extends BaseTempActivity implements View.OnTouchListener,View.OnClickListener, JiziDialogTipListener, JiziMenuListener {
    private AbsoluteLayout mLayout;
    private LinearLayout mRotateLeftButton;
    private LinearLayout mRotateRightButton;
    private LinearLayout mZoomInButton;
    private LinearLayout mZoomOutButton;
    private float mScaleFactor = 1.0f;
    private float mRotationAngle = 0.0f;
    /**
     * Decides which style the toggle applies next: true runs changeSuoding, which sets isLock to
     * true, and false runs changeYidong. The two values alternate on each press, so the first
     * press always sets isLock.
     */
    private boolean lockOnNextPress=true;

    private LinearLayout suodingButton;

    private LinearLayout container;
    private JiziTipDialogView jiziTipDialogView;

    private LinearLayout zuopinLy;

    private LinearLayout createzuopin;

    private JIziColorMenuView jiziColorMenuView;

    /**
     * Image URLs parsed from the intent extra; filterImg builds a filtered copy for display, and
     * this field keeps the unfiltered array.
     */
    private JSONArray picData;

    private JSONArray colorArray;

    /**
     * Strong references to every Picasso Target this activity creates. Picasso keeps Targets only
     * weakly, so an anonymous Target that nothing else held could be collected before its bitmap
     * arrives.
     */
    private final List<Target> targets = new ArrayList<>();

    /**
     * When true, drags and the rotate and zoom buttons leave the selected tile unchanged.
     * Selection on touch still happens.
     */
    private boolean isLock;

    /**
     * Raw screen coordinates of the previous touch event, used to turn each move into a delta.
     */
    private float mLastTouchX;
    private float mLastTouchY;

    /**
     * The tile most recently touched, or null until the first touch, when every adjustment button
     * only shows a toast.
     */
    private ImageView commonImageView;

    private static final int REQUEST_PERMISSION = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jizi_freetype_layout);

        // picData must be set before filterImg and loadImages below read it.
        picData=JSONArray.parseArray(getIntent().getStringExtra("picData"));


        isLock=false;

        mLayout=findViewById(R.id.huabulayout);
        suodingButton=findViewById(R.id.suoding);
        mRotateLeftButton = findViewById(R.id.xiangzuo);
        mRotateRightButton = findViewById(R.id.xiangyou);
        mZoomInButton = findViewById(R.id.fangda);
        mZoomOutButton = findViewById(R.id.suoxiao);

        zuopinLy=findViewById(R.id.zuopin);
        zuopinLy.setOnClickListener(this);
        zuopinLy.setVisibility(View.VISIBLE);

        createzuopin=findViewById(R.id.createzuopin);
        createzuopin.setOnClickListener(this);
        createzuopin.setVisibility(View.VISIBLE);
        container=findViewById(R.id.container);

        // The dialog and the color menu are added to the container hidden, so later code only
        // toggles their visibility. The dialog is the exception: cancelDialogTip removes it from
        // the container.
        jiziTipDialogView=new JiziTipDialogView(getBaseContext());
        jiziTipDialogView.setListener(this);
        jiziTipDialogView.setVisibility(View.GONE);
        container.addView(jiziTipDialogView);
        View back=findViewById(R.id.back_btn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Created before loadingColorBgContent, because that request's success callback passes the
        // color list into this view.
        jiziColorMenuView=new JIziColorMenuView(getBaseContext());
        jiziColorMenuView.setJiziMenuListener(this);
        jiziColorMenuView.setVisibility(View.GONE);
        container.addView(jiziColorMenuView);

        //加载背景颜色列表
        loadingColorBgContent();

        // Empty entries are dropped first, so every created ImageView has a URL to load.
        JSONArray fitData=filterImg(picData);


        loadImages(fitData);


        suodingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First press: lockOnNextPress starts true, so the button's style and isLock go to
                // the changeSuoding state.
                if(lockOnNextPress){
                    changeSuoding();
                    lockOnNextPress=false;

                }else {
                    changeYidong();
                    lockOnNextPress=true;
                }

            }
        });

        mRotateLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(commonImageView==null){
                    CenteredToast.show(getBaseContext(),"请选择要调整的字");
                    return;
                }
                //旋转
                if(commonImageView.getTag().equals("2")){
                    if(isLock){

                    }else {
                        commonImageView.setRotation(commonImageView.getRotation() - 10f);
                    }
                }


            }
        });

        mRotateRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(commonImageView==null){
                    CenteredToast.show(getBaseContext(),"请选择要调整的字");
                    return;
                }

                if (commonImageView.getTag().equals("2")){
                    if(isLock){

                    }else {
                        // Mirrors the left button: each press adds 10 degrees, turning the tile
                        // clockwise.
                        commonImageView.setRotation(commonImageView.getRotation() + 10f);

                    }
                }


            }
        });

        mZoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(commonImageView==null){
                    CenteredToast.show(getBaseContext(),"请选择要调整的字");
                    return;
                }

                //放大
                if(commonImageView.getTag().equals("2")){
                    if(isLock){

                    }else {
                        // Grows the tile by 10% of its current laid-out size, truncated to int. A
                        // 220 px tile becomes 242 and then 266 (242 + 24.2). Because the size is
                        // read from getWidth, it only changes after a layout pass.
                        ViewGroup.LayoutParams layoutParams = commonImageView.getLayoutParams();
                        layoutParams.width = (int) (commonImageView.getWidth()+(commonImageView.getWidth()*0.1f));
                        layoutParams.height = (int) (commonImageView.getHeight()+(commonImageView.getHeight()*0.1f));
                        commonImageView.setLayoutParams(layoutParams);
                    }
                }

            }
        });

        mZoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(commonImageView==null){
                    CenteredToast.show(getBaseContext(),"请选择要调整的字");
                    return;
                }

                //缩小
                if(commonImageView.getTag().equals("2")){
                    if(isLock){

                    }else {
                        // Shrinks by 10% of the current size, truncated: 220 becomes 198, then 178
                        // (198 - 19.8). Truncation means repeated zoom in and out does not return
                        // exactly to the start size.
                        ViewGroup.LayoutParams layoutParams = commonImageView.getLayoutParams();
                        layoutParams.width = (int) (commonImageView.getWidth()-(commonImageView.getWidth()*0.1f));
                        layoutParams.height = (int) (commonImageView.getHeight()-(commonImageView.getHeight()*0.1f));
                        commonImageView.setLayoutParams(layoutParams);
                    }
                }

            }
        });

    }


    /**
     * Places one 220 px square ImageView per URL, left to right, wrapping to a new row before a
     * tile would cross the screen's right edge. Each image arrives asynchronously through a
     * Picasso Target held in targets.
     */
    private void loadImages(JSONArray imgData) {

        // 获取屏幕宽度和高度
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();

        int size = 220;
        // screenWidth / size is integer division, so for a 1080 px screen: 1080 / 220 = 4, 4 * 220
        // = 880, and (1080 - 880) / 5 = 40. That gives four tiles and five 40 px gaps, with the
        // gaps also serving as the outer margins.
        int spacing = (int) ((screenWidth - Math.floor(screenWidth / size) * size) / 5);

        int x = spacing,y = spacing;


        for(int i=0;i<imgData.size();i++){
            ImageView imageView=new ImageView(this);
            Picasso.get().load(imgData.getString(i)).into(hold(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    imageView.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            }));
            AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                    size, size, x, y);
            // Tracing 1080 px: tiles go at x = 40, 300, 560 and 820. After the fourth tile x
            // becomes 1080, and 1080 + 218 >= 1080 triggers the wrap to x = 40, y = 300. The -2
            // lets a tile end up to 2 px short of the edge without wrapping.
            x += size + spacing;
            if (x + size -2  >= screenWidth) {
                x = spacing;
                y += size + spacing;
            }
            // The shared onTouch handles selection and dragging for every tile.
            imageView.setOnTouchListener(this);
            mLayout.addView(imageView, layoutParams);
        }
    }
    /**
     * Registers the Target in targets before Picasso receives it, then hands the same instance
     * back, so a load call can wrap its Target inline.
     */
    private Target hold(Target target) {
        targets.add(target);
        return target;
    }
    private int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }


    /**
     * Returns a new array holding, in their original order, only the entries that
     * StringUtil.isEmpty does not report as empty. Positions therefore shift: ["a", "", "b"]
     * becomes ["a", "b"].
     */
    private JSONArray filterImg(JSONArray jsonArr){

        JSONArray jsonArray=new JSONArray();

        for(int i=0;i<jsonArr.size();i++){
            if(!StringUtil.isEmpty(jsonArr.getString(i))){
                jsonArray.add(jsonArr.getString(i));
            }
        }

        return jsonArray;


    }


    /**
     * Fetches the background list asynchronously. On success, data.colorInfoList is stored and
     * handed to the color menu. On failure only a toast appears, and the menu keeps whatever data
     * it already had.
     */
    private void loadingColorBgContent(){
        CoreRequest.getFreeColorList(new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data=jsonObject.getJSONObject("data");
                colorArray=data.getJSONArray("colorInfoList");
                jiziColorMenuView.setJSONData(colorArray);
            }

            @Override
            public void onFault(String s) {
                CenteredToast.show(getBaseContext(),"背景颜色加载失败");
            }
        });
    }

    /**
     * Sets isLock to true and redraws the toggle and the four adjustment buttons with the "_none"
     * icons and grey text. changeYidong restores the normal icons and dark text, and its text and
     * icon are the pair this method swaps out.
     */
    private void changeSuoding(){

        ImageView suodingImg=findViewById(R.id.suodingimg);
        TextView suodingTv=findViewById(R.id.suodingtv);

        ImageView fangdaImg=findViewById(R.id.fangdaimg);
        TextView fangdaTv=findViewById(R.id.fangdatv);

        ImageView suoxiaoImg=findViewById(R.id.suoxiaoimg);
        TextView suoxiaoTv=findViewById(R.id.suoxiaotv);

        ImageView xiangzuoImg=findViewById(R.id.xiangzuoimg);
        TextView xiangzuoTv=findViewById(R.id.xiangzuotv);

        ImageView xiangyouImg=findViewById(R.id.xiangyouimg);
        TextView xiangyouTv=findViewById(R.id.xiangyoutv);


        suodingImg.setImageResource(R.mipmap.jizi_yidong);
        suodingTv.setText("  移动  ");

        fangdaImg.setImageResource(R.mipmap.jizi_fangda_none);
        fangdaTv.setTextColor(getResources().getColor(R.color.C999999));

        suoxiaoImg.setImageResource(R.mipmap.jizi_suoxiao_none);
        suoxiaoTv.setTextColor(getResources().getColor(R.color.C999999));

        xiangzuoImg.setImageResource(R.mipmap.jizi_zuoxuan_none);
        xiangzuoTv.setTextColor(getResources().getColor(R.color.C999999));

        xiangyouImg.setImageResource(R.mipmap.jizi_youxuan_none);
        xiangyouTv.setTextColor(getResources().getColor(R.color.C999999));

        // isLock changes only after the restyle; the touch and button handlers read it on their
        // next event.
        isLock=true;
    }


    private void changeYidong(){

        ImageView suodingImg=findViewById(R.id.suodingimg);
        TextView suodingTv=findViewById(R.id.suodingtv);

        ImageView fangdaImg=findViewById(R.id.fangdaimg);
        TextView fangdaTv=findViewById(R.id.fangdatv);

        ImageView suoxiaoImg=findViewById(R.id.suoxiaoimg);
        TextView suoxiaoTv=findViewById(R.id.suoxiaotv);

        ImageView xiangzuoImg=findViewById(R.id.xiangzuoimg);
        TextView xiangzuoTv=findViewById(R.id.xiangzuotv);

        ImageView xiangyouImg=findViewById(R.id.xiangyouimg);
        TextView xiangyouTv=findViewById(R.id.xiangyoutv);


        suodingImg.setImageResource(R.mipmap.jizi_suoding);
        suodingTv.setText("  锁定  ");

        fangdaImg.setImageResource(R.mipmap.jizi_fangda);
        fangdaTv.setTextColor(getResources().getColor(R.color.C333333));

        suoxiaoImg.setImageResource(R.mipmap.jizi_suoxiao);
        suoxiaoTv.setTextColor(getResources().getColor(R.color.C333333));

        xiangzuoImg.setImageResource(R.mipmap.jizi_xiangzuo);
        xiangzuoTv.setTextColor(getResources().getColor(R.color.C333333));

        xiangyouImg.setImageResource(R.mipmap.jizi_xiangyou);
        xiangyouTv.setTextColor(getResources().getColor(R.color.C333333));


        isLock=false;
    }


    /**
     * Selection happens on ACTION_DOWN, and while unlocked each ACTION_MOVE shifts the selected
     * tile by the finger's movement since the previous event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getRawX/getRawY are screen coordinates, so they do not shift as the touched view moves.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if(v instanceof ImageView){
                    // Every touched ImageView becomes the selection, and its tag is set only if it
                    // has none, which marks it as adjustable for the buttons and drags.
                    commonImageView=((ImageView) v);
                    if(commonImageView.getTag()==null){
                        commonImageView.setTag("2");
                    }
                }
                mLastTouchX = event.getRawX();
                mLastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if(isLock){
                    // While locked, move events are consumed but the tile stays put. mLastTouchX
                    // and mLastTouchY keep the ACTION_DOWN values, so nothing jumps after
                    // unlocking, because the next gesture starts a fresh ACTION_DOWN.
                    return true;
                }
                float deltaX = event.getRawX() - mLastTouchX;
                float deltaY = event.getRawY() - mLastTouchY;
                if(commonImageView!=null&&commonImageView.getTag().equals("2")){
                    // setX and setY move the view through its translation, leaving its
                    // AbsoluteLayout params unchanged. A finger moving from raw x 500 to 512 moves
                    // the tile 12 px right.
                    commonImageView.setX(commonImageView.getX() + deltaX);
                    commonImageView.setY(commonImageView.getY() + deltaY);
                }
                // Stored after applying the delta, so each move event moves the tile only by the
                // distance since the previous event.
                mLastTouchX = event.getRawX();
                mLastTouchY = event.getRawY();
                break;

        }
        // Returning true for every event, ACTION_DOWN included, keeps the following move events
        // coming to this listener.
        return true;
    }

    @Override
    public void onClick(View v) {

        // Saving needs WRITE_EXTERNAL_STORAGE. If it is missing, the save is retried from
        // onRequestPermissionsResult once the user grants it.
        if(v.getId()==R.id.createzuopin){
            if (checkPermission()) {
                saveLayoutAsImage();
            } else {
                requestPermission();
            }
        }else if(v.getId()==R.id.zuopin){
            // Opens the color menu. The menu hides itself again through menuSelectCallBack.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Only one permission is requested, so the first result decides the outcome. An empty
            // result array counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveLayoutAsImage();
            } else {
                Toast.makeText(this, "权限申请失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void saveLayoutAsImage() {
        AbsoluteLayout layout = (AbsoluteLayout) findViewById(R.id.huabulayout);
        // The bitmap takes the canvas's current size, so tiles dragged outside its bounds are
        // cropped from the saved image.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draw the background, or white if there is none
        Drawable background = layout.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // layout.draw renders the layout's own background and every tile at its current position,
        // rotation and size.
        layout.draw(canvas);

        try {
            File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // A random UUID in each name keeps every save as a separate file rather than
            // overwriting an earlier one.
            File imageFile = new File(picturesDirectory, "image" + UUID.randomUUID() + ".png");
            FileOutputStream fos = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            // Notify the system about the new image
            MediaScannerConnection.scanFile(getBaseContext(),new String[]{imageFile.getAbsolutePath()}, null, null);

            // The dialog is shown only after the file is written; an IOException skips it and
            // shows the failure toast instead.
            jiziTipDialogView.setDialogTipImg(bitmap);
            // 取消 takes the dialog out of the container, so a later save puts it back first.
            if (jiziTipDialogView.getParent() == null) {
                container.addView(jiziTipDialogView);
            }
            jiziTipDialogView.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            Log.e("SaveImage", e.getMessage());
            Toast.makeText(this, "保存图片到相册失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the dialog from the view tree instead of hiding it.
     */
    @Override
    public void cancelDialogTip() {
        container.removeView(jiziTipDialogView);
    }

    @Override
    public void menuSelectCallBack(int menuType, JSONObject jSonObject) {


        // The menu closes on every callback, and a null object leaves the current background
        // unchanged.
        jiziColorMenuView.setVisibility(View.GONE);

        if(jSonObject!=null){
            String colorImgUrl=jSonObject.getString("colorImgUrl");
            // The selected entry's colorImgUrl is loaded through a held Target and becomes the
            // canvas background. That background is what saveLayoutAsImage draws into the saved
            // PNG.
            Picasso.get().load(colorImgUrl).into(hold(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    mLayout.setBackground(drawable);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            }));

        }

    }
}

/*
 * Shows one work's large image with zoom, plus its title; both come from the launching intent. A
 * loading overlay is shown before CommonDetialManager.loadImage starts. The load callback removes
 * the overlay whether or not the load succeeded. Overlay changes are posted through a ZCHandler
 * bound to the thread that ran onCreate.
 */
package com.midato.zhenguan.jizicontent;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.commondetial.CommonDetialManager;
import com.midato.zhenguan.commondetial.ImageLoadFinishCallBack;

import java.lang.ref.WeakReference;

public class JiziZuopinDetialActivity extends BaseTempActivity {
    private ZCHandler handler;
    private PhotoModifyView imageView;
    private String imageUrl;
    private String title;
    private TextView titleTV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreModule.commonContext = this.getApplicationContext();
        setContentView(R.layout.jizi_zuopin_detial_layout);
        titleTV = findViewById(R.id.singletitle);
        imageView = findViewById(R.id.imageView);
        // Allows the image to be zoomed up to a scale of 18.
        imageView.setMaxScale(18);
        imageView.enable();
        imageUrl = getIntent().getStringExtra("imageUrl");
        title  = getIntent().getStringExtra("title");
        titleTV.setText(title);
        titleTV.setVisibility(View.VISIBLE);
        // The handler must exist before showLoading is called, because showLoading posts its work
        // through it.
        this.handler = new ZCHandler(this);
        showLoading(true);
        CommonDetialManager.loadImage(imageUrl, imageView, new ImageLoadFinishCallBack() {
            @Override
            public void imageLoadFinish(boolean isSuccess) {
                showLoading(false);
            }
        });
        ImageView button = findViewById(R.id.back_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiziZuopinDetialActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Does nothing when the layout has no base_loading container. Otherwise the change is posted
     * to the handler and skipped if the activity is finishing. The container is cleared first so
     * repeated calls never stack loading views, and show false leaves it empty.
     */
    public void showLoading(boolean show) {
        final FrameLayout loadingLayout = findViewById(R.id.base_loading);
        if (loadingLayout != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (JiziZuopinDetialActivity.this.isFinishing()) {
                        return;
                    }
                    loadingLayout.removeAllViews();
                    if (show) {
                        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.base_loading_layout, null);
                        loadingLayout.addView(view);
                    }
                }
            });
        }
    }

    /**
     * Handler that reaches the activity only through a WeakReference, so queued work does not keep
     * a closed screen reachable.
     */
    public static class ZCHandler extends Handler {
        private WeakReference<Activity> activities = null;

        public ZCHandler(Activity activity) {
            activities = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activities.get() != null) {
                if (activities.get().isFinishing())
                    return;
            }
        }
    }
}

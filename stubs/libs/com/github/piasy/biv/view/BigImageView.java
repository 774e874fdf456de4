// Stand-in for com.github.piasy.biv.view.BigImageView (the app calls setTileLoadingListener and resetScale,
// which the served release lacks), written from the app's calls: fetches a picture through BigImageViewer's
// loader (a thumbnail first, when given) and shows it zoomable in the view its factory makes.
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class BigImageView extends FrameLayout {

    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger();

    private GlideImageViewFactory viewFactory;
    private ImageLoader.Callback callback;
    private SubsamplingScaleImageView.OnTileLoadingListener tileLoadingListener;
    private OnClickListener clickListener;
    private SubsamplingScaleImageView mainView;
    private int requestId = -1;

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageViewFactory(GlideImageViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public void setImageLoaderCallback(ImageLoader.Callback callback) {
        this.callback = callback;
    }

    public void setTileLoadingListener(SubsamplingScaleImageView.OnTileLoadingListener listener) {
        tileLoadingListener = listener;
        if (mainView != null) {
            mainView.setOnTileLoadingListener(listener);
        }
    }

    /** Taps land on the picture view, so the listener goes there as well. */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        clickListener = listener;
        if (mainView != null) {
            mainView.setOnClickListener(listener);
        }
    }

    public void showImage(Uri uri) {
        showImage(null, uri);
    }

    public void showImage(Uri thumbnail, Uri uri) {
        cancel();
        if (mainView == null) {
            mainView = (viewFactory != null ? viewFactory : new GlideImageViewFactory()).createMainView(getContext());
            mainView.setOnTileLoadingListener(tileLoadingListener);
            if (clickListener != null) {
                mainView.setOnClickListener(clickListener);
            }
            addView(mainView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (thumbnail != null && !Uri.EMPTY.equals(thumbnail)) {
            mainView.setImage(thumbnail);
        }
        requestId = NEXT_REQUEST.incrementAndGet();
        BigImageViewer.imageLoader().loadImage(requestId, uri, new Forward());
    }

    /** Stops the pending fetch, or lets go of the finished one. */
    public void cancel() {
        if (requestId != -1) {
            BigImageViewer.imageLoader().cancel(requestId);
            requestId = -1;
        }
    }

    /** Zoom and drag undone. */
    public void resetScale() {
        if (mainView != null) {
            mainView.resetScaleAndCenter();
        }
    }

    /** Passes the loader's news on to the app's callback and shows the fetched file. */
    private final class Forward implements ImageLoader.Callback {
        @Override
        public void onCacheHit(int imageType, File image) {
            if (callback != null) {
                callback.onCacheHit(imageType, image);
            }
        }

        @Override
        public void onCacheMiss(int imageType, File image) {
            if (callback != null) {
                callback.onCacheMiss(imageType, image);
            }
        }

        @Override
        public void onStart() {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onProgress(int progress) {
            if (callback != null) {
                callback.onProgress(progress);
            }
        }

        @Override
        public void onFinish() {
            if (callback != null) {
                callback.onFinish();
            }
        }

        @Override
        public void onSuccess(File image) {
            mainView.setImage(image);
            if (callback != null) {
                callback.onSuccess(image);
            }
        }

        @Override
        public void onFail(Exception error) {
            if (callback != null) {
                callback.onFail(error);
            }
        }
    }
}

// Stand-in for com.github.piasy.biv.loader.glide.GlideImageLoader (BigImageViewer's called parts are
// replaced, see BigImageViewer), written from the app's calls: downloads through Glide's disk cache.
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GlideImageLoader implements ImageLoader {

    private final RequestManager glide;
    private final Map<Integer, CustomTarget<File>> requests = new ConcurrentHashMap<>();

    private GlideImageLoader(Context context) {
        glide = Glide.with(context.getApplicationContext());
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadImage(int requestId, Uri uri, Callback callback) {
        DataSource[] source = new DataSource[1];
        Exception[] error = new Exception[1];
        CustomTarget<File> target = new CustomTarget<File>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                callback.onStart();
            }

            @Override
            public void onResourceReady(File image, Transition<? super File> transition) {
                int type = isGif(image) ? 2 : 1;
                if (source[0] == DataSource.REMOTE) {
                    callback.onCacheMiss(type, image);
                } else {
                    callback.onCacheHit(type, image);
                }
                callback.onFinish();
                callback.onSuccess(image);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onFail(error[0] != null ? error[0] : new Exception("cannot load " + uri));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        requests.put(requestId, target);
        glide.downloadOnly().load(uri).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> t, boolean isFirstResource) {
                error[0] = e;
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> t, DataSource dataSource,
                                           boolean isFirstResource) {
                source[0] = dataSource;
                return false;
            }
        }).into(target);
    }

    private static boolean isGif(File image) {
        byte[] head = new byte[3];
        try (InputStream in = new FileInputStream(image)) {
            return in.read(head) == 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F';
        } catch (IOException e) {
            return false;
        }
    }

    /** Stops the fetch, or lets go of its finished result. */
    @Override
    public void cancel(int requestId) {
        CustomTarget<File> target = requests.remove(requestId);
        if (target != null) {
            glide.clear(target);
        }
    }
}

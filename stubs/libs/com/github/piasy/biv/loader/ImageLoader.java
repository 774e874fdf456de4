// Stand-in for com.github.piasy.biv.loader.ImageLoader (BigImageViewer's called parts are replaced, see
// BigImageViewer), written from the app's calls: fetches a picture into a local file and reports how it went.
package com.github.piasy.biv.loader;

import android.net.Uri;

import java.io.File;

public interface ImageLoader {

    void loadImage(int requestId, Uri uri, Callback callback);

    void cancel(int requestId);

    /** Told on the main thread; imageType is 1 for a still picture, 2 for a GIF. The Glide loader has no progress to tell. */
    interface Callback {
        void onCacheHit(int imageType, File image);

        void onCacheMiss(int imageType, File image);

        void onStart();

        void onProgress(int progress);

        void onFinish();

        void onSuccess(File image);

        void onFail(Exception error);
    }
}

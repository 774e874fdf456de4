/*
 * Installs one Picasso instance for the whole process the first time getInstance is called. It
 * uses an OkHttp downloader with long timeouts and a memory cache backed by an Android LruCache.
 * The PicassoManager object holds no state of its own and only marks that setup has happened;
 * later calls return it without setting Picasso up again.
 */
package com.midato.zhenguan.util.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.squareup.picasso.Cache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PicassoManager {
    private static PicassoManager picassoManager;
    /**
     * Capacity in the units sizeOf returns, kilobytes: 100,000 KB, about 98 MB of bitmap data.
     */
    static int cacheSize = 100 * 1000;
    static Cache customCache = new Cache() {
        // 使用 LruCache 作为缓存容器
        private final LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counts each bitmap in kilobytes to match cacheSize; a 1000×1000 ARGB_8888 bitmap
                // is 4,000,000 bytes and counts as 3906.
                return value.getByteCount() / 1024;
            }
        };

        @Override
        public Bitmap get(String key) {
            return lruCache.get(key);
        }

        @Override
        public void set(String key, Bitmap bitmap) {
            lruCache.put(key, bitmap);
        }

        @Override
        public int size() {
            return lruCache.size();
        }

        @Override
        public int maxSize() {
            return lruCache.maxSize();
        }

        @Override
        public void clear() {
            lruCache.evictAll();
        }

        // Does nothing, so invalidating one URI leaves its bitmaps in this cache until LRU
        // eviction or clear.
        @Override
        public void clearKeyUri(String s) {

        }


    };

    private PicassoManager() {
    }

    public static PicassoManager getInstance(Context context) {
        // Not synchronized; Picasso.setSingletonInstance throws if a singleton already exists, so
        // this first call must come before anything calls Picasso.get().
        if (picassoManager == null) {
            picassoManager = new PicassoManager();
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(150, TimeUnit.SECONDS) // 设置连接超时时间
                    .readTimeout(800, TimeUnit.SECONDS) // 设置读取超时时间
                    .build();
            Picasso.setSingletonInstance(new Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(okHttpClient))
                    .memoryCache(customCache)
                    .build());
        }
        return picassoManager;
    }
}

/*
 * Result callback for ImageDownloader.downloadImage, which passes 0 for success and 1 for failure.
 */
package com.midato.zhenguan.util.downloadimg;

public interface DownloadFinish {
    void downloadFinish(int retCode);
}

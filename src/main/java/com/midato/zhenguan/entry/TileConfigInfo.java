/*
 * Carries the settings for showing one tiled image (source size, zoom range, URL template,
 * per-layer sizes, and an initial scale and translation) and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same twelve
 * fields in the same order, and CREATOR is how the framework rebuilds an instance from that
 * stream. isValid lets callers reject a config before using it.
 */
package com.midato.zhenguan.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class TileConfigInfo implements Parcelable {
    private String imgId;
    private int origWidth;
    private int origHeight;
    private int minZ;
    private int maxZ;
    private String urlTemplate;
    private int[] layerWidths;
    private int[] layerHeights;
    private float initialScale;
    private float initialTranslateX;
    private float initialTranslateY;
    /**
     * Defaults to 2.0 for instances made with the no-argument constructor; the Parcel constructor
     * always overwrites it with the value that was written.
     */
    private float scaleBase = TileJsonInfo.DEFAULT_SCALE_BASE;

    public TileConfigInfo() {
    }

    /**
     * Reads fields strictly in the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later value.
     */
    protected TileConfigInfo(Parcel in) {
        imgId = in.readString();
        origWidth = in.readInt();
        origHeight = in.readInt();
        minZ = in.readInt();
        maxZ = in.readInt();
        urlTemplate = in.readString();
        // createIntArray returns a new array of the length written by writeIntArray, and null when
        // null was written.
        layerWidths = in.createIntArray();
        layerHeights = in.createIntArray();
        initialScale = in.readFloat();
        initialTranslateX = in.readFloat();
        initialTranslateY = in.readFloat();
        scaleBase = in.readFloat();
    }

    public static final Creator<TileConfigInfo> CREATOR = new Creator<TileConfigInfo>() {
        @Override
        public TileConfigInfo createFromParcel(Parcel in) {
            return new TileConfigInfo(in);
        }

        @Override
        public TileConfigInfo[] newArray(int size) {
            return new TileConfigInfo[size];
        }
    };

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public int getOrigWidth() {
        return origWidth;
    }

    public void setOrigWidth(int origWidth) {
        this.origWidth = origWidth;
    }

    public int getOrigHeight() {
        return origHeight;
    }

    public void setOrigHeight(int origHeight) {
        this.origHeight = origHeight;
    }

    public int getMaxZ() {
        return maxZ;
    }

    public void setMaxZ(int maxZ) {
        this.maxZ = maxZ;
    }

    public int getMinZ() {
        return minZ;
    }

    public void setMinZ(int minZ) {
        this.minZ = minZ;
    }

    public String getUrlTemplate() {
        return urlTemplate;
    }

    public void setUrlTemplate(String urlTemplate) {
        this.urlTemplate = urlTemplate;
    }

    public int[] getLayerWidths() {
        return layerWidths;
    }

    public void setLayerWidths(int[] layerWidths) {
        this.layerWidths = layerWidths;
    }

    public int[] getLayerHeights() {
        return layerHeights;
    }

    public void setLayerHeights(int[] layerHeights) {
        this.layerHeights = layerHeights;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgId);
        dest.writeInt(origWidth);
        dest.writeInt(origHeight);
        dest.writeInt(minZ);
        dest.writeInt(maxZ);
        dest.writeString(urlTemplate);
        dest.writeIntArray(layerWidths);
        dest.writeIntArray(layerHeights);
        dest.writeFloat(initialScale);
        dest.writeFloat(initialTranslateX);
        dest.writeFloat(initialTranslateY);
        dest.writeFloat(scaleBase);
    }

    /**
     * Checks only the identifier, the source size and maxZ; minZ, the URL template and the layer
     * arrays are not checked. Example: imgId "p1" at 1200 by 800 with maxZ 0 gives false, and the
     * same values with maxZ 3 give true.
     */
    public boolean isValid() {
        return imgId != null
                && !imgId.isEmpty()
                && origWidth > 0
                && origHeight > 0
                && maxZ > 0;
    }

    public float getInitialScale() {
        return initialScale;
    }

    public void setInitialScale(float initialScale) {
        this.initialScale = initialScale;
    }

    public float getInitialTranslateX() {
        return initialTranslateX;
    }

    public void setInitialTranslateX(float initialTranslateX) {
        this.initialTranslateX = initialTranslateX;
    }

    public float getInitialTranslateY() {
        return initialTranslateY;
    }

    public void setInitialTranslateY(float initialTranslateY) {
        this.initialTranslateY = initialTranslateY;
    }

    public float getScaleBase() {
        return scaleBase;
    }

    public void setScaleBase(float scaleBase) {
        this.scaleBase = scaleBase;
    }
}

/*
 * Holds one page image's URLs, annotation, display type and tile settings. writeToParcel flattens
 * it into a Parcel, and CREATOR rebuilds it through the Parcel constructor. Lombok supplies the
 * accessors and the no-argument constructor that other callers use.
 */
package com.midato.zhenguan.entry;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 碑帖版本中的一页图。以 Parcelable 放进 Intent 传给临摹页，写入与读出的字段顺序必须一致。
 */
@Data
@NoArgsConstructor
public class TCalligraphyVersionImgList implements Parcelable {
    private String imgId;
    private String imgNum;
    private String thumbUrl;
    private String sourceUrl;
    private String bigUrl;
    private String downloadUrl;
    // 释文（HTML）
    private String annotationContent;
    // 2 为大图（用 bigUrl），其它用 sourceUrl
    private int type;
    // 瓦片大图的显示参数
    private TileConfigInfo tileConfig;

    /**
     * Reads seven strings, then the int type, then the nested tileConfig. TileConfigInfo's class
     * loader is passed so the nested object can be recreated.
     */
    protected TCalligraphyVersionImgList(Parcel in) {
        imgId = in.readString();
        imgNum = in.readString();
        thumbUrl = in.readString();
        sourceUrl = in.readString();
        bigUrl = in.readString();
        downloadUrl = in.readString();
        annotationContent = in.readString();
        type = in.readInt();
        // readParcelable returns null when null was written, so an unset tileConfig survives the
        // round trip.
        tileConfig = in.readParcelable(TileConfigInfo.class.getClassLoader());
    }

    /**
     * Used by the platform to recreate instances, including arrays of them, when they are read
     * back from a Parcel.
     */
    public static final Creator<TCalligraphyVersionImgList> CREATOR = new Creator<TCalligraphyVersionImgList>() {
        @Override
        public TCalligraphyVersionImgList createFromParcel(Parcel in) {
            return new TCalligraphyVersionImgList(in);
        }

        @Override
        public TCalligraphyVersionImgList[] newArray(int size) {
            return new TCalligraphyVersionImgList[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgId);
        dest.writeString(imgNum);
        dest.writeString(thumbUrl);
        dest.writeString(sourceUrl);
        dest.writeString(bigUrl);
        dest.writeString(downloadUrl);
        dest.writeString(annotationContent);
        dest.writeInt(type);
        dest.writeParcelable(tileConfig, flags);
    }
}

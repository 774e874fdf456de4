/*
 * Carries one detail-endpoint response for a work, deserialized with fastjson: identifying names,
 * a word count, a saved favourite position, and three parallel image sets (ys, hb, sg), each made
 * of tile metadata plus a list of download URLs, with a further hd download list. Each URL list
 * has two getters: the ...List form hands back the raw list, and the plain form reduces it to its
 * first entry through getFirstDownloadUrl. The @JSONField names tie each field to its JSON key,
 * since accessor names such as getYsDownloadUrlList do not match the keys. Nothing is validated
 * here, so any object field may be null when the response omits it.
 */
package com.midato.zhenguan.entry;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 碑帖详情 version 3接口返回的数据信息
 */
public class BeiTieV3Info {
    private String favoriteId;
    /**
     * Saved favourite position, filled from the favorite_index and favorite_z keys of the nested
     * object.
     */
    private FavoriteImgJson favoriteImgJson;
    private String versionId;
    private String versionName;
    private String authorName;
    private String dynastyName;
    private String prodId;
    private String prodName;
    /**
     * Primitive, so a missing key leaves it at 0 rather than null.
     */
    private int wordCount;
    /**
     * Tile metadata for the ys image set; the hb and sg pairs below follow the same shape of tile
     * info plus URL list.
     */
    @JSONField(name = "ysTileJson")
    private TileJsonInfo ysTileJson;
    @JSONField(name = "ysDownloadUrl")
    private List<String> ysDownloadUrl;
    @JSONField(name = "hbTileJson")
    private TileJsonInfo hbTileJson;
    @JSONField(name = "hbDownloadUrl")
    private List<String> hbDownloadUrl;
    @JSONField(name = "sgTileJson")
    private TileJsonInfo sgTileJson;
    @JSONField(name = "sgDownloadUrl")
    private List<String> sgDownloadUrl;
    // 高清图片下载地址列表
    @JSONField(name = "hdDownloadUrl")
    private List<String> hdDownloadUrl;
    /**
     * The JSON key carries the is prefix while the field does not, so this annotation is what
     * binds them; isShowHbsg is the matching getter.
     */
    @JSONField(name = "isShowHbsg")
    private boolean showHbsg;
    private List<TCalligraphyCatalogueList> tCalligraphyCatalogueList;

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getDynastyName() {
        return dynastyName;
    }

    public void setDynastyName(String dynastyName) {
        this.dynastyName = dynastyName;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public TileJsonInfo getYsTileJson() {
        return ysTileJson;
    }

    public void setYsTileJson(TileJsonInfo ysTileJson) {
        this.ysTileJson = ysTileJson;
    }

    public List<String> getYsDownloadUrlList() {
        return ysDownloadUrl;
    }

    @JSONField(name = "ysDownloadUrl")
    public void setYsDownloadUrlList(List<String> ysDownloadUrl) {
        this.ysDownloadUrl = ysDownloadUrl;
    }

    /**
     * Gives callers a single URL: the first list entry, or an empty string when the list is null
     * or empty, so a missing list never throws here.
     */
    public String getYsDownloadUrl() {
        return getFirstDownloadUrl(ysDownloadUrl);
    }

    public TileJsonInfo getHbTileJson() {
        return hbTileJson;
    }

    public void setHbTileJson(TileJsonInfo hbTileJson) {
        this.hbTileJson = hbTileJson;
    }

    public List<String> getHbDownloadUrlList() {
        return hbDownloadUrl;
    }

    @JSONField(name = "hbDownloadUrl")
    public void setHbDownloadUrlList(List<String> hbDownloadUrl) {
        this.hbDownloadUrl = hbDownloadUrl;
    }

    public String getHbDownloadUrl() {
        return getFirstDownloadUrl(hbDownloadUrl);
    }

    public TileJsonInfo getSgTileJson() {
        return sgTileJson;
    }

    public void setSgTileJson(TileJsonInfo sgTileJson) {
        this.sgTileJson = sgTileJson;
    }

    public List<String> getSgDownloadUrlList() {
        return sgDownloadUrl;
    }

    @JSONField(name = "sgDownloadUrl")
    public void setSgDownloadUrlList(List<String> sgDownloadUrl) {
        this.sgDownloadUrl = sgDownloadUrl;
    }

    public String getSgDownloadUrl() {
        return getFirstDownloadUrl(sgDownloadUrl);
    }

    public List<String> getHdDownloadUrlList() {
        return hdDownloadUrl;
    }

    @JSONField(name = "hdDownloadUrl")
    public void setHdDownloadUrlList(List<String> hdDownloadUrl) {
        this.hdDownloadUrl = hdDownloadUrl;
    }

    public String getHdDownloadUrl() {
        return getFirstDownloadUrl(hdDownloadUrl);
    }

    public boolean isShowHbsg() {
        return showHbsg;
    }

    public void setShowHbsg(boolean showHbsg) {
        this.showHbsg = showHbsg;
    }

    public List<TCalligraphyCatalogueList> getTCalligraphyCatalogueList() {
        return tCalligraphyCatalogueList;
    }

    public void setTCalligraphyCatalogueList(List<TCalligraphyCatalogueList> tCalligraphyCatalogueList) {
        this.tCalligraphyCatalogueList = tCalligraphyCatalogueList;
    }

    public FavoriteImgJson getFavoriteImgJson() {
        return favoriteImgJson;
    }

    public void setFavoriteImgJson(FavoriteImgJson favoriteImgJson) {
        this.favoriteImgJson = favoriteImgJson;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Shared by all four single-URL getters. Example: ["a.jpg", "b.jpg"] gives "a.jpg"; null or []
     * gives an empty string, so callers can test isEmpty() instead of checking for null. An entry
     * that is itself null is passed through unchanged.
     */
    private static String getFirstDownloadUrl(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return "";
        }
        return urls.get(0);
    }
}

/*
 * Describes a tiled image as delivered in JSON: source size, zoom range, tile size, several URL
 * templates, layer and thumbnail lists, and optional defaults for scale base, zoom and index.
 * Every field carries both a Gson and a fastjson key so either parser can fill it. Field
 * initializers supply fallbacks for keys the JSON omits. BeiTieV3Info holds one of these per image
 * set.
 */
package com.midato.zhenguan.entry;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TileJsonInfo {
    /**
     * Gson accepts either version_id or img_id for this field, while fastjson reads img_id only,
     * so the two parsers can fill it from different keys.
     */
    @SerializedName(value = "version_id", alternate = {"img_id"})
    @JSONField(name = "img_id")
    private String imgId;
    @SerializedName("orig_width")
    @JSONField(name = "orig_width")
    private int origWidth;
    @SerializedName("orig_height")
    @JSONField(name = "orig_height")
    private int origHeight;
    @SerializedName("min_z")
    @JSONField(name = "min_z")
    private int minZ;
    @SerializedName("max_z")
    @JSONField(name = "max_z")
    private int maxZ;
    @SerializedName("tile_size")
    @JSONField(name = "tile_size")
    private int tileSize;
    @SerializedName("url_template")
    @JSONField(name = "url_template")
    private String urlTemplate;
    /**
     * Extra templates alongside urlTemplate, each under its own key; each stays null when its key
     * is missing.
     */
    @SerializedName("url_template_gray")
    @JSONField(name = "url_template_gray")
    private String urlTemplateGray;
    @SerializedName("url_template_bw")
    @JSONField(name = "url_template_bw")
    private String urlTemplateBw;
    @SerializedName("url_template_hook")
    @JSONField(name = "url_template_hook")
    private String urlTemplateHook;
    @SerializedName("show_thumbnails")
    @JSONField(name = "show_thumbnails")
    private boolean showThumbnails;
    /**
     * Starts at DEFAULT_SCALE_BASE (2.0), so a response without scale_base keeps that value as
     * long as the parser builds the object through its no-argument constructor.
     */
    @SerializedName("scale_base")
    @JSONField(name = "scale_base")
    private float scaleBase = DEFAULT_SCALE_BASE;
    /**
     * The value -1 marks that default_z was not sent. Callers compare against DEFAULT_Z_UNSET
     * rather than assuming a value, and defaultIndex works the same way.
     */
    @SerializedName("default_z")
    @JSONField(name = "default_z")
    private int defaultZ = DEFAULT_Z_UNSET;
    @SerializedName("default_index")
    @JSONField(name = "default_index")
    private int defaultIndex = DEFAULT_INDEX_UNSET;
    /**
     * These fields have no annotation, so both parsers use the names layers and thumbnails as
     * keys, and either list stays null when absent.
     */
    private List<TileLayerInfo> layers;
    private List<TileThumbnailInfo> thumbnails;

    /**
     * These are static compile-time constants, so the instance field initializers above may use
     * them even though they are declared later. They are public so callers can compare against the
     * same sentinels.
     */
    public static final int DEFAULT_Z_UNSET = -1;
    public static final int DEFAULT_INDEX_UNSET = -1;
    public static final float DEFAULT_SCALE_BASE = 2.0f;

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

    public int getMinZ() {
        return minZ;
    }

    public void setMinZ(int minZ) {
        this.minZ = minZ;
    }

    public int getMaxZ() {
        return maxZ;
    }

    public void setMaxZ(int maxZ) {
        this.maxZ = maxZ;
    }

    public int getTileSize() {
        return tileSize;
    }

    public void setTileSize(int tileSize) {
        this.tileSize = tileSize;
    }

    public String getUrlTemplate() {
        return urlTemplate;
    }

    public void setUrlTemplate(String urlTemplate) {
        this.urlTemplate = urlTemplate;
    }

    public String getUrlTemplateGray() {
        return urlTemplateGray;
    }

    public void setUrlTemplateGray(String urlTemplateGray) {
        this.urlTemplateGray = urlTemplateGray;
    }

    public String getUrlTemplateBw() {
        return urlTemplateBw;
    }

    public void setUrlTemplateBw(String urlTemplateBw) {
        this.urlTemplateBw = urlTemplateBw;
    }

    public String getUrlTemplateHook() {
        return urlTemplateHook;
    }

    public void setUrlTemplateHook(String urlTemplateHook) {
        this.urlTemplateHook = urlTemplateHook;
    }

    public boolean isShowThumbnails() {
        return showThumbnails;
    }

    public void setShowThumbnails(boolean showThumbnails) {
        this.showThumbnails = showThumbnails;
    }

    public float getScaleBase() {
        return scaleBase;
    }

    public void setScaleBase(float scaleBase) {
        this.scaleBase = scaleBase;
    }

    public int getDefaultZ() {
        return defaultZ;
    }

    public void setDefaultZ(int defaultZ) {
        this.defaultZ = defaultZ;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    public List<TileLayerInfo> getLayers() {
        return layers;
    }

    public void setLayers(List<TileLayerInfo> layers) {
        this.layers = layers;
    }

    public List<TileThumbnailInfo> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<TileThumbnailInfo> thumbnails) {
        this.thumbnails = thumbnails;
    }
}

/*
 * Holds a saved favourite position as two integers, readable by both Gson and fastjson.
 */
package com.midato.zhenguan.entry;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class FavoriteImgJson {
    /**
     * Each field carries a Gson and a fastjson annotation with the same snake_case key, so either
     * parser maps the same JSON; renaming one without the other makes the parsers disagree.
     */
    @SerializedName("favorite_index")
    @JSONField(name = "favorite_index")
    private int favoriteIndex;
    @SerializedName("favorite_z")
    @JSONField(name = "favorite_z")
    private int favoriteZ;
    public int getFavoriteIndex() {
        return favoriteIndex;
    }
    public void setFavoriteIndex(int favoriteIndex) {
        this.favoriteIndex = favoriteIndex;
    }
    public int getFavoriteZ() {
        return favoriteZ;
    }
    public void setFavoriteZ(int favoriteZ) {
        this.favoriteZ = favoriteZ;
    }
    @Override
    public String toString() {
        return "FavoriteImgJson{" +
                "favoriteIndex=" + favoriteIndex +
                ", favoriteZ=" + favoriteZ +
                '}';
    }
}

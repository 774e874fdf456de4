/*
 * Mutable bean for one painting version: IDs, names, cover and main image URLs, product, a
 * four-part introduction, a list of HuihuaImg images, type strings and favorite image IDs. Setters
 * store values and references as given, without validation or copying, and getters return them
 * unchanged. toString lists every field.
 */
package com.midato.zhenguan.entry;

import java.util.List;

public class HuihuaInfo {
    private String versionId;
    private String versionName;
    private String authorId;
    private String authorName;
    private String coverImgUrl;
    private String mainImgUrl;
    /**
     * A String, so it needs parsing before any numeric use.
     */
    private String mainImgNum;
    private String prodId;
    private String prodName;
    /**
     * Title, dimension, label and content are four independent strings; nothing here ties them
     * together or checks them.
     */
    private String introductionTitle;
    private String introductionDimension;
    private String introductionLabel;
    private String introductionContent;
    /**
     * Stores the list reference passed to setImgs, so the caller and this object share the same
     * list.
     */
    private List<HuihuaImg> imgs;
    /**
     * Reached only through setString and getString, so accessor-based property naming sees a
     * property called "string", while field-based mapping and toString use "types".
     */
    private List<String> types;
    private List<String> favoriteImgIds;
    private String favoriteImgNums;

    public void setVersionId(String versionId){
        this.versionId = versionId;
    }
    public String getVersionId(){
        return versionId;
    }

    public void setVersionName(String versionName){
        this.versionName = versionName;
    }
    public String getVersionName(){
        return versionName;
    }

    public void setAuthorId(String authorId){
        this.authorId = authorId;
    }
    public String getAuthorId(){
        return authorId;
    }

    public void setAuthorName(String authorName){
        this.authorName = authorName;
    }
    public String getAuthorName(){
        return authorName;
    }

    public void setCoverImgUrl(String coverImgUrl){
        this.coverImgUrl = coverImgUrl;
    }
    public String getCoverImgUrl(){
        return coverImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl){
        this.mainImgUrl = mainImgUrl;
    }
    public String getMainImgUrl(){
        return mainImgUrl;
    }

    public void setMainImgNum(String mainImgNum){
        this.mainImgNum = mainImgNum;
    }
    public String getMainImgNum(){
        return mainImgNum;
    }

    public void setProdId(String prodId){
        this.prodId = prodId;
    }
    public String getProdId(){
        return prodId;
    }

    public void setProdName(String prodName){
        this.prodName = prodName;
    }
    public String getProdName(){
        return prodName;
    }

    public void setIntroductionTitle(String introductionTitle){
        this.introductionTitle = introductionTitle;
    }
    public String getIntroductionTitle(){
        return introductionTitle;
    }

    public void setIntroductionDimension(String introductionDimension){
        this.introductionDimension = introductionDimension;
    }
    public String getIntroductionDimension(){
        return introductionDimension;
    }

    public void setIntroductionLabel(String introductionLabel){
        this.introductionLabel = introductionLabel;
    }
    public String getIntroductionLabel(){
        return introductionLabel;
    }

    public void setIntroductionContent(String introductionContent){
        this.introductionContent = introductionContent;
    }
    public String getIntroductionContent(){
        return introductionContent;
    }

    public void setImgs(List<HuihuaImg> imgs){
        this.imgs = imgs;
    }
    public List<HuihuaImg> getImgs(){
        return imgs;
    }

    /**
     * Stores the types list as given; the method name does not match the field it sets.
     */
    public void setString(List<String> types){
        this.types = types;
    }
    /**
     * Returns the stored types list itself, or null if it was never set.
     */
    public List<String> getString(){
        return types;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setFavoriteImgIds(List<String> favoriteImgIds) {
        this.favoriteImgIds = favoriteImgIds;
    }
    public List<String> getFavoriteImgIds(){
        return favoriteImgIds;
    }

    public void setFavoriteImgNums(String favoriteImgNums){
        this.favoriteImgNums = favoriteImgNums;
    }
    public String getFavoriteImgNums(){
        return favoriteImgNums;
    }

    @Override
    public String toString() {
        // Null fields print as "null", lists print through their own toString, and favoriteImgIds
        // is wrapped in quotes like the string fields.
        return "HuihuaInfo{" +
                "versionId='" + versionId + '\'' +
                ", versionName='" + versionName + '\'' +
                ", authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", coverImgUrl='" + coverImgUrl + '\'' +
                ", mainImgUrl='" + mainImgUrl + '\'' +
                ", mainImgNum='" + mainImgNum + '\'' +
                ", prodId='" + prodId + '\'' +
                ", prodName='" + prodName + '\'' +
                ", introductionTitle='" + introductionTitle + '\'' +
                ", introductionDimension='" + introductionDimension + '\'' +
                ", introductionLabel='" + introductionLabel + '\'' +
                ", introductionContent='" + introductionContent + '\'' +
                ", imgs=" + imgs +
                ", types=" + types +
                ", favoriteImgIds='" + favoriteImgIds + '\'' +
                ", favoriteImgNums='" + favoriteImgNums + '\'' +
                '}';
    }
}

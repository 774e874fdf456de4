/*
 * Mutable bean for one calligraphy version: its IDs and names, image URLs, catalogue, product and
 * dynasty, plus nested lists of catalogue entries and version images, fonts and favorite image
 * IDs. Each setter stores the given value or reference as-is, with no check or copy, and each
 * getter returns that same value. toString prints every field for logging.
 */
package com.midato.zhenguan.entry;

import java.util.List;

public class BeiTieInfo {
    private String versionId;
    private String versionName;
    private String authorId;
    private String authorName;
    private String coverImgUrl;
    private String mainImgUrl;
    /**
     * Kept as a String, not a number, so any numeric use needs parsing by the caller.
     */
    private String mainImgNum;
    private String catalogueId;
    private String catalogueName;
    private String type;
    private String mainImgId;
    private String prodId;
    private String prodName;
    private String dynastyId;
    private String dynastyName;
    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int orderNum;
    /**
     * The accessors for this field and the next are spelled with a capital T, so accessor-based
     * property naming yields TCalligraphyCatalogueList while field-based mapping uses
     * tCalligraphyCatalogueList.
     */
    private List<TCalligraphyCatalogueList> tCalligraphyCatalogueList;
    private List<TCalligraphyVersionImgList> tCalligraphyVersionImgList;
    private List<String> fonts;
    /**
     * A list of IDs, held next to favoriteImgNums, which is a single String.
     */
    private List<String> favoriteImgIds;
    private String favoriteImgNums;

    /**
     * Setters accept null and empty values without complaint; every field starts as null except
     * orderNum.
     */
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

    public void setCatalogueId(String catalogueId){
        this.catalogueId = catalogueId;
    }
    public String getCatalogueId(){
        return catalogueId;
    }

    public void setCatalogueName(String catalogueName){
        this.catalogueName = catalogueName;
    }
    public String getCatalogueName(){
        return catalogueName;
    }

    public void setType(String type){
        this.type = type;
    }
    public String getType(){
        return type;
    }

    public void setMainImgId(String mainImgId){
        this.mainImgId = mainImgId;
    }
    public String getMainImgId(){
        return mainImgId;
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

    public void setDynastyId(String dynastyId){
        this.dynastyId = dynastyId;
    }
    public String getDynastyId(){
        return dynastyId;
    }

    public void setDynastyName(String dynastyName){
        this.dynastyName = dynastyName;
    }
    public String getDynastyName(){
        return dynastyName;
    }

    /**
     * Takes a primitive int, so a null cannot be passed here.
     */
    public void setOrderNum(int orderNum){
        this.orderNum = orderNum;
    }
    public int getOrderNum(){
        return orderNum;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * through the getter.
     */
    public void setTCalligraphyCatalogueList(List<TCalligraphyCatalogueList> tCalligraphyCatalogueList){
        this.tCalligraphyCatalogueList = tCalligraphyCatalogueList;
    }
    public List<TCalligraphyCatalogueList> getTCalligraphyCatalogueList(){
        return tCalligraphyCatalogueList;
    }

    public void setTCalligraphyVersionImgList(List<TCalligraphyVersionImgList> tCalligraphyVersionImgList){
        this.tCalligraphyVersionImgList = tCalligraphyVersionImgList;
    }
    public List<TCalligraphyVersionImgList> getTCalligraphyVersionImgList(){
        return tCalligraphyVersionImgList;
    }

    /**
     * Same sharing as the other list setters: the list is stored, not copied.
     */
    public void setFonts(List<String> fonts){
        this.fonts = fonts;
    }
    public List<String> getFonts(){
        return fonts;
    }

    /**
     * Stores the reference as given; a null here makes getFavoriteImgIds return null, not an empty
     * list.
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
        // Lists print through their own toString, null fields print as "null", and favoriteImgIds
        // and favoriteImgNums are wrapped in quotes like the string fields.
        return "BeiTieInfo{" +
                "versionId='" + versionId + '\'' +
                ", versionName='" + versionName + '\'' +
                ", authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", coverImgUrl='" + coverImgUrl + '\'' +
                ", mainImgUrl='" + mainImgUrl + '\'' +
                ", mainImgNum='" + mainImgNum + '\'' +
                ", catalogueId='" + catalogueId + '\'' +
                ", catalogueName='" + catalogueName + '\'' +
                ", type='" + type + '\'' +
                ", mainImgId='" + mainImgId + '\'' +
                ", prodId='" + prodId + '\'' +
                ", prodName='" + prodName + '\'' +
                ", dynastyId='" + dynastyId + '\'' +
                ", dynastyName='" + dynastyName + '\'' +
                ", orderNum=" + orderNum +
                ", tCalligraphyCatalogueList=" + tCalligraphyCatalogueList +
                ", tCalligraphyVersionImgList=" + tCalligraphyVersionImgList +
                ", fonts=" + fonts +
                ", favoriteImgIds='" + favoriteImgIds + '\'' +
                ", favoriteImgNums='" + favoriteImgNums + '\'' +
                '}';
    }
}

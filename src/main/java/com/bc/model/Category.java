/*
 * Carries one category record that Gson fills from capitalised JSON keys into fields with the same
 * capitalised names. Each accessor only reads or replaces its field, with no checks and no derived
 * values. The flags and the sort code are primitives, so a key missing from the JSON leaves false
 * or 0 rather than null.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

public class Category extends RiTaoBaseModel {

    /**
     * Field names keep the capitalised JSON spelling. The setters take lower-case parameters, so
     * the plain assignments below reach the fields without a this prefix.
     */
    @SerializedName("Name")
    private String Name; //类目名称
    @SerializedName("Description")
    private String Description; //分组说明
    @SerializedName("ParentGuid")
    private String ParentGuid; //父级ID 父类目Id
    @SerializedName("CommonUsage")
    private boolean CommonUsage; //是常用分类
    @SerializedName("HotUsage")
    private boolean HotUsage; //是热点分类
    @SerializedName("Display")
    private boolean Display; //是否显示
    /**
     * This sort code is an int, while the picture model keeps its sort code as a string.
     */
    @SerializedName("SortCode")
    private int SortCode; //排序码
    @SerializedName("Picture")
    private String Picture; //图片地址
    @SerializedName("HomePicture")
    private String HomePicture; //首页主题图
    /**
     * Gson still maps this key despite the deprecation. The annotation only makes the compiler
     * warn where the field and its accessors are used.
     */
    @SerializedName("TopPictures")
    @Deprecated
    private String TopPictures; // 首页分类顶部图
    @SerializedName("TopicGuid")
    private String TopicGuid;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getParentGuid() {
        return ParentGuid;
    }

    public void setParentGuid(String parentGuid) {
        ParentGuid = parentGuid;
    }

    public boolean isCommonUsage() {
        return CommonUsage;
    }

    public void setCommonUsage(boolean commonUsage) {
        CommonUsage = commonUsage;
    }

    public boolean isHotUsage() {
        return HotUsage;
    }

    public void setHotUsage(boolean hotUsage) {
        HotUsage = hotUsage;
    }

    public boolean isDisplay() {
        return Display;
    }

    public void setDisplay(boolean display) {
        Display = display;
    }

    public int getSortCode() {
        return SortCode;
    }

    public void setSortCode(int sortCode) {
        SortCode = sortCode;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getHomePicture() {
        return HomePicture;
    }

    public void setHomePicture(String homePicture) {
        HomePicture = homePicture;
    }

    @Deprecated
    public String getTopPictures() {
        return TopPictures;
    }

    @Deprecated
    public void setTopPictures(String topPictures) {
        TopPictures = topPictures;
    }

    public String getTopicGuid() {
        return TopicGuid;
    }

    public void setTopicGuid(String topicGuid) {
        TopicGuid = topicGuid;
    }
}

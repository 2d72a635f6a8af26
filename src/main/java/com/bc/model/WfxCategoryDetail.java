/*
 * Holds one category node parsed from JSON by Gson, with display flags, a name, pictures, a sort
 * code and the GUID of a linked topic. Each node may carry a list of child nodes of the same type,
 * so a whole category tree arrives in one parse. That tree is walked by recursing through
 * getSubWfxCategoryDetailCollection.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类信息
 */
public class WfxCategoryDetail extends RiTaoBaseModel {

    @SerializedName("CommonUsage")
    private boolean commonUsage;
    @SerializedName("Description")
    private String description;
    @SerializedName("Display")
    private boolean display;
    @SerializedName("HomePicture")
    private String homePicture;
    @SerializedName("HotUsage")
    private boolean hotUsage;
    @SerializedName("Name")
    private String name;
    /**
     * The parent GUID is a plain string. Nothing here checks that it matches the node whose child
     * list holds this one.
     */
    @SerializedName("ParentGuid")
    private String parentGuid;
    @SerializedName("Picture")
    private String picture;
    /**
     * An int with no ordering applied here; a missing key gives 0.
     */
    @SerializedName("SortCode")
    private int sortCode;
    /**
     * Null when the key is absent, so recursive walks must check for null as well as for an empty
     * list. Nesting depth is whatever the JSON holds.
     */
    @SerializedName("SubWfxCategoryDetailCollection")
    private List<WfxCategoryDetail> subWfxCategoryDetailCollection;
    @SerializedName("TopicGuid")
    private String topicGuid;

    public boolean isCommonUsage() {
        return commonUsage;
    }

    public void setCommonUsage(boolean commonUsage) {
        this.commonUsage = commonUsage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getHomePicture() {
        return homePicture;
    }

    public void setHomePicture(String homePicture) {
        this.homePicture = homePicture;
    }

    public boolean isHotUsage() {
        return hotUsage;
    }

    public void setHotUsage(boolean hotUsage) {
        this.hotUsage = hotUsage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentGuid() {
        return parentGuid;
    }

    public void setParentGuid(String parentGuid) {
        this.parentGuid = parentGuid;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<WfxCategoryDetail> getSubWfxCategoryDetailCollection() {
        return subWfxCategoryDetailCollection;
    }

    public void setSubWfxCategoryDetailCollection(List<WfxCategoryDetail> subWfxCategoryDetailCollection) {
        this.subWfxCategoryDetailCollection = subWfxCategoryDetailCollection;
    }

    public String getTopicGuid() {
        return topicGuid;
    }

    public void setTopicGuid(String topicGuid) {
        this.topicGuid = topicGuid;
    }
}

/*
 * Holds a topic as read by Gson: two names, a description, a numeric type, two picture strings and
 * its list of products, plus the inherited Guid. Any key missing from a given response leaves its
 * field null, or 0 for Type, so code using either response must not assume every field is set.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 专题: 首页专题块和专题详情共用
 */
public class Topic extends RiTaoBaseModel {

    @SerializedName("Name")
    private String name;

    @SerializedName("SecondName")
    private String secondName;

    @SerializedName("Description")
    private String description;

    /**
     * Type is a plain int, and this class defines no meaning for its values.
     */
    @SerializedName("Type")
    private int type;

    @SerializedName("Picture")
    private String picture;

    /**
     * Picture and DisplayPicture come from separate keys, and nothing here falls back from one to
     * the other when one is null.
     */
    @SerializedName("DisplayPicture")
    private String displayPicture;

    /**
     * The product list is null rather than empty when the key is absent.
     */
    @SerializedName("TopicProductCollection")
    private List<TopicProduct> topicProductCollection;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDisplayPicture() {
        return displayPicture;
    }

    public void setDisplayPicture(String displayPicture) {
        this.displayPicture = displayPicture;
    }

    /**
     * Returns the stored list itself, so edits made through it change this topic.
     */
    public List<TopicProduct> getTopicProductCollection() {
        return topicProductCollection;
    }

    public void setTopicProductCollection(List<TopicProduct> topicProductCollection) {
        this.topicProductCollection = topicProductCollection;
    }
}

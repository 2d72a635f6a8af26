/*
 * Adds to Topic a list of label strings from the JSON key TopicLabelList, which is null when that
 * key is absent.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicDetail extends Topic {

    public List<String> getTopicLabelList() {
        return topicLabelList;
    }

    public void setTopicLabelList(List<String> topicLabelList) {
        this.topicLabelList = topicLabelList;
    }

    @SerializedName("TopicLabelList")
    private List<String> topicLabelList;
}

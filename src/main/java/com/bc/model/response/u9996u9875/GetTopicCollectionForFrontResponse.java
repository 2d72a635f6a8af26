/*
 * Holds a Topic list that Gson reads from the TopicCollection array.
 */
package com.bc.model.response.u9996u9875;

import com.bc.model.Topic;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTopicCollectionForFrontResponse extends AppBaseResponse{
    /**
     * Uses the same key and element type as GetTopicCollectionResponse, and is null when the key
     * is missing.
     */
    @SerializedName("TopicCollection")
    private List<Topic> topicCollection;

    public List<Topic> getTopicCollection() {
        return topicCollection;
    }

    public void setTopicCollection(List<Topic> topicCollection) {
        this.topicCollection = topicCollection;
    }
}

/*
 * Holds a Topic list read by Gson from the TopicCollection array. It is marked deprecated and has
 * the same shape as GetTopicCollectionForFrontResponse.
 */
package com.bc.model.response.u9996u9875;

import com.bc.model.Topic;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class GetTopicCollectionResponse extends AppBaseResponse {
    
    /**
     * Null when the key is absent.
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

/*
 * Builds the request body for a topic's product collection. The constructor passes the topic GUID
 * through the public setter, so the same value can later be replaced with the setter and read back
 * with the getter.
 */
package com.bc.model.request.u4e13u9898u8be6u60c5;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetTopicProductCollectionRequest extends AppBaseRequest {
    @SerializedName("TopicGuid")
    private String topicGuid;

    public GetTopicProductCollectionRequest(String topicGuid){
        this.setTopicGuid(topicGuid);
        this.setAction("RiTaoErp.Business.Front.Actions.GetTopicProductCollectionAction");
        this.setResultType("RiTaoErp.Business.Front.Actions.GetTopicProductCollectionResult");
    }

    public String getTopicGuid() {
        return topicGuid;
    }

    public void setTopicGuid(String topicGuid) {
        this.topicGuid = topicGuid;
    }
}

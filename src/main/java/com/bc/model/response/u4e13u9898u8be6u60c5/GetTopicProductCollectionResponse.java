/*
 * Wraps one TopicDetail object read from the TopicDetail key. It stays null when the reply has no
 * such key, so callers should check it before reading topic fields.
 */
package com.bc.model.response.u4e13u9898u8be6u60c5;

import com.bc.model.TopicDetail;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

//获取专题详情请求响应类
public class GetTopicProductCollectionResponse extends AppBaseResponse {

    /*
     * 专题基础信息对象类
     */
    @SerializedName("TopicDetail")
    private TopicDetail topicDetail;

    public TopicDetail getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(TopicDetail topicDetail) {
        this.topicDetail = topicDetail;
    }
}

/*
 * Builds the request body for a fixed URL link lookup: the constructor stores the link type and
 * sets the action and result type names through inherited setters.
 */
package com.bc.model.request.link;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetFixedUrlLinkRequest extends AppBaseRequest {
    @SerializedName("UrlLinkType")
    private String urlLinkType;

    public GetFixedUrlLinkRequest(String urlLinkType) {
        this.urlLinkType = urlLinkType;
        this.setAction("RiTaoErp.Business.Front.Actions.GetFixedUrlLinkAction");
        this.setResultType("RiTaoErp.Business.Front.Actions.GetFixedUrlLinkResult");
    }
}

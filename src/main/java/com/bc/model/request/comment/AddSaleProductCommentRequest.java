/*
 * Request payload for posting a product comment, filled through setters after construction instead
 * of constructor arguments; the constructor only fixes the action and result type names.
 */
package com.bc.model.request.comment;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddSaleProductCommentRequest extends AppBaseRequest
{

    /**
     * Each GUID field stays null until its setter is called.
     */
    @SerializedName("MemberGuid")
    private String memberGuid;

    @SerializedName("SaleProductGuid")
    private String saleProductGuid;

    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;

    @SerializedName("Content")
    private String content;


    /**
     * Gson writes this as a JSON array of strings under the CommentPictureList key.
     */
    @SerializedName("CommentPictureList")
    private List<String> commentPictureList;

    public AddSaleProductCommentRequest() {
        setAction("RiTaoErp.Business.Front.Actions.AddSaleProductCommentAction");
        setResultType("RiTaoErp.Business.Json.JsonResult");
    }

    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public String getSaleProductGuid() {
        return saleProductGuid;
    }

    public void setSaleProductGuid(String saleProductGuid) {
        this.saleProductGuid = saleProductGuid;
    }

    public String getSaleOrderGuid() {
        return saleOrderGuid;
    }

    public void setSaleOrderGuid(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the same list instance that was set, not a copy, so edits through it change the
     * payload.
     */
    public List<String> getCommentPictureList() {
        return commentPictureList;
    }

    /**
     * Stores the caller's list by reference; changes made to it later still show up when the
     * request is serialized.
     */
    public void setCommentPictureList(List<String> commentPictureList) {
        this.commentPictureList = commentPictureList;
    }
}

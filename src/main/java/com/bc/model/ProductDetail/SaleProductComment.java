/*
 * Holds one product review parsed from JSON by Gson. It keeps the review text, the reviewer's
 * avatar and nickname, and the GUIDs of the product, order and member it belongs to. It also keeps
 * the comment time as an unparsed string and a list of attached pictures. The accessors only read
 * and write the fields.
 */
package com.bc.model.ProductDetail;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品的评论信息列表
 */
public class SaleProductComment extends RiTaoBaseModel {
    /**
     * 评论内容
     */
    @SerializedName("Content")
    private String Content;
    /**
     * 会员头像
     */
    @SerializedName("MemberAvatar")
    private String MemberAvatar;
    /**
     * 会员昵称
     */
    @SerializedName("MemberNickName")
    private String MemberNickName;
    /**
     * 评论的商品
     */
    @SerializedName("SaleProductGuid")
    private String SaleProductGuid;
    /**
     * 关联的订单
     */
    @SerializedName("SaleOrderGuid")
    private String SaleOrderGuid;
    /**
     * 会员信息
     */
    @SerializedName("MemberGuid")
    private String MemberGuid;
    /**
     * 评论日期
     */
    @SerializedName("CommentDateTime")
    private String CommentDateTime;
    /**
     * 评论图片信息
     */
    @SerializedName("SaleProductCommentPictureCollection")
    private List<SaleProductCommentPicture> pictureCollection;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * comment. It is null when the JSON has no picture collection key.
     */
    public List<SaleProductCommentPicture> getPictureCollection() {
        return pictureCollection;
    }

    public void setPictureCollection(List<SaleProductCommentPicture> pictureCollection) {
        this.pictureCollection = pictureCollection;
    }

    public String getMemberAvatar() {
        return MemberAvatar;
    }

    /**
     * Capitalised field names let the setters assign without this; the parameter is the lowercase
     * spelling.
     */
    public void setMemberAvatar(String memberAvatar) {
        MemberAvatar = memberAvatar;
    }

    public String getMemberNickName() {
        return MemberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        MemberNickName = memberNickName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getSaleProductGuid() {
        return SaleProductGuid;
    }

    public void setSaleProductGuid(String saleProductGuid) {
        SaleProductGuid = saleProductGuid;
    }

    public String getSaleOrderGuid() {
        return SaleOrderGuid;
    }

    public void setSaleOrderGuid(String saleOrderGuid) {
        SaleOrderGuid = saleOrderGuid;
    }

    public String getMemberGuid() {
        return MemberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        MemberGuid = memberGuid;
    }

    /**
     * Returned as the raw JSON string, so parsing and time zone are left to the caller.
     */
    public String getCommentDateTime() {
        return CommentDateTime;
    }

    public void setCommentDateTime(String commentDateTime) {
        CommentDateTime = commentDateTime;
    }
}

/*
 * Carries two parts of a product comment as Gson-mapped strings: the picture collection and the
 * SaleProductCommentDetail value, each under its own JSON key.
 */
package com.bc.model.response.userorder;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class SaleProductCommentInfo extends RiTaoBaseModel {
    /**
     * The picture collection is a single String, not a list. Any splitting into separate pictures
     * is left to the code that uses it.
     */
    @SerializedName("SaleProductCommentPictureTable")
    private String saleProductCommentPictureTable;//评价中需要传递下去的图片集合
    @SerializedName("SaleProductCommentDetail")
    private String saleProductCommentDetail;

    public String getSaleProductCommentPictureTable() {
        return saleProductCommentPictureTable;
    }

    public void setSaleProductCommentPictureTable(String saleProductCommentPictureTable) {
        this.saleProductCommentPictureTable = saleProductCommentPictureTable;
    }

    public String getSaleProductCommentDetail() {
        return saleProductCommentDetail;
    }

    public void setSaleProductCommentDetail(String saleProductCommentDetail) {
        this.saleProductCommentDetail = saleProductCommentDetail;
    }
}

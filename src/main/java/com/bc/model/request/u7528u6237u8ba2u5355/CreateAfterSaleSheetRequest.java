/*
 * Builds an after-sale request. Unlike the other requests here, its constructor sets only Action
 * and ResultType. The four payload fields are filled afterwards through setters, and any setter
 * left uncalled leaves its field null when the request is serialized.
 */
package com.bc.model.request.u7528u6237u8ba2u5355;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 订单申请退款
 */
public class CreateAfterSaleSheetRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    @SerializedName("SaleOrderGoodsGuid")
    private String saleOrderGoodsGuid;

    @SerializedName("RemarkFromMember")
    private String remarkFromMember;

    @SerializedName("PictureList")
    private List<String> pictureList;

    public CreateAfterSaleSheetRequest() {
        setAction("RiTaoErp.Business.Front.Actions.CreateAfterSaleSheetAction");
        setResultType("RiTaoErp.Business.Front.Actions.CreateAfterSaleSheetResult");
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public void setSaleOrderGoodsGuid(String saleOrderGoodsGuid) {
        this.saleOrderGoodsGuid = saleOrderGoodsGuid;
    }

    public void setRemarkFromMember(String remarkFromMember) {
        this.remarkFromMember = remarkFromMember;
    }

    /**
     * Stores the list passed in, not a copy, so later changes to that list appear when the request
     * is serialized.
     */
    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }
}

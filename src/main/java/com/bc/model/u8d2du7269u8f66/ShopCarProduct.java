/*
 * Combines one cart line with its promotion, delivery text and a list of lines. It declares no
 * methods, so its fields are only reachable through reflection such as Gson's.
 */
package com.bc.model.u8d2du7269u8f66;

import com.bc.model.ProductDetail.SaleCoupon;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopCarProduct extends RiTaoBaseModel {
    @SerializedName("MemberShopCartDetail")
    private MemberShopCartDetail memberShopCartDetail;
    @SerializedName("SaleCoupon")
    private SaleCoupon saleCoupon;
    @SerializedName("DeilveryDescription")
    private String deilveryDescription;
    private boolean isSelected;
    private List<MemberShopCartDetail> memberShopCartDetailCollection;
    private String warehousename;
}

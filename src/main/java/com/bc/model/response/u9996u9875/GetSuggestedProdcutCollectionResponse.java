/*
 * Holds suggested products as a list of MasterSaleProduct. It uses the same
 * MasterSaleProductCollection key and element type as GetMasterSaleProductForTopLayerResponse.
 */
package com.bc.model.response.u9996u9875;

import com.bc.model.response.AppBaseResponse;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSuggestedProdcutCollectionResponse extends AppBaseResponse{

    /**
     * Null when the key is absent and empty for an empty array. The getter returns the stored list
     * itself, so changes made to it show up in this object.
     */
    @SerializedName("MasterSaleProductCollection")
    private List<MasterSaleProduct> masterSaleProductCollection;

    public List<MasterSaleProduct> getMasterSaleProductCollection() {
        return masterSaleProductCollection;
    }

    public void setMasterSaleProductCollection(
            List<MasterSaleProduct> masterSaleProductCollection) {
        this.masterSaleProductCollection = masterSaleProductCollection;
    } 
}

/*
 * Wraps the MasterSaleProductCollection array of a JSON reply as a list of MasterSaleProduct, on
 * top of what AppBaseResponse carries.
 */
package com.bc.model.response.collect;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterSaleProductCollectionResponse  extends AppBaseResponse {
    @SerializedName("MasterSaleProductCollection")
    private List<MasterSaleProduct> masterSaleProductCollection;

    /**
     * Returns the stored list itself, so a caller's changes show in this response. It is null if
     * the key was absent.
     */
    public List<MasterSaleProduct> getMasterSaleProductCollection() {
        return masterSaleProductCollection;
    }

    public void setMasterSaleProductCollection(List<MasterSaleProduct> masterSaleProductCollection) {
        this.masterSaleProductCollection = masterSaleProductCollection;
    }
}

/*
 * Holds the TopLayer list parsed by Gson from the TopLayerCollection array.
 */
package com.bc.model.response.u9996u9875;

import com.bc.model.TopLayer;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTopLayerResponse extends AppBaseResponse {
    /**
     * Null when the key is absent. The getter hands back the stored list itself, not a copy.
     */
    @SerializedName("TopLayerCollection")
    private List<TopLayer> topLayerCollection;

    public List<TopLayer> getTopLayerCollection() {
	return topLayerCollection;
    }

    public void setTopLayerCollection(List<TopLayer> topLayerCollection) {
	this.topLayerCollection = topLayerCollection;
    }
}

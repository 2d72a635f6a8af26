/*
 * Holds a delivery fee rule with a full description and a short indicator string, plus the
 * inherited Guid, all read by Gson.
 */
package com.bc.model.ProductDetail;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 运费规则: Indicator 是商品页的标签, 如 "满99包邮"
 */
public class DeliveryFeeRule extends RiTaoBaseModel {

    @SerializedName("Description")
    private String description;

    /**
     * The indicator is kept as the given text, and nothing here parses a threshold or amount out
     * of it.
     */
    @SerializedName("Indicator")
    private String indicator;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }
}

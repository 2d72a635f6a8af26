/*
 * Holds one delivery-speed entry that Gson reads from JSON: a description and two whole-number
 * counts, taken from the keys Description, HoursToDelivery and DaysToReceive.
 */
package com.bc.model.ProductDetail;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class DeliverySpeedRule extends RiTaoBaseModel {

    @SerializedName("Description")
    private String description;
    /**
     * Gson fills this by reflection, not through the setter. A missing key leaves it at 0, so 0
     * cannot be told apart from a value that was never sent.
     */
    @SerializedName("HoursToDelivery")
    private int hoursToDelivery;
    @SerializedName("DaysToReceive")
    private int daysToReceive;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHoursToDelivery() {
        return hoursToDelivery;
    }

    public void setHoursToDelivery(int hoursToDelivery) {
        this.hoursToDelivery = hoursToDelivery;
    }

    public int getDaysToReceive() {
        return daysToReceive;
    }

    public void setDaysToReceive(int daysToReceive) {
        this.daysToReceive = daysToReceive;
    }
}

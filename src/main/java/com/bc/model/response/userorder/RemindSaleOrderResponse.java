/*
 * Reply to a request to remind shipment: Gson sets the flag from IsSuccessful, and a missing key
 * leaves it at the default false.
 */
package com.bc.model.response.userorder;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 提醒发货返回对象
 */
public class RemindSaleOrderResponse extends AppBaseResponse {
    @SerializedName("IsSuccessful")
    private boolean isSuccessful;

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }
}

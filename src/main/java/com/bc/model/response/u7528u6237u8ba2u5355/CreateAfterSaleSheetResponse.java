/*
 * Carries the outcome flag of creating an after-sale sheet. Gson sets it from the IsSuccessful key
 * and leaves it false when the key is absent.
 */
package com.bc.model.response.u7528u6237u8ba2u5355;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

public class CreateAfterSaleSheetResponse extends AppBaseResponse{
    @SerializedName("IsSuccessful")
    private boolean isSuccessful;

    public boolean isSuccessful() {
	return isSuccessful;
    }

    public void setSuccessful(boolean isSuccessful) {
	this.isSuccessful = isSuccessful;
    }
}

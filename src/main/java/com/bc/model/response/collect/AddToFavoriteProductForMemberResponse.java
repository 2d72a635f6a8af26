/*
 * Holds the IsAdd flag from a JSON reply. Gson fills the field directly, and a missing key leaves
 * it false.
 */
package com.bc.model.response.collect;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

public class AddToFavoriteProductForMemberResponse extends AppBaseResponse {
    @SerializedName("IsAdd")
    private boolean isAdd;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}

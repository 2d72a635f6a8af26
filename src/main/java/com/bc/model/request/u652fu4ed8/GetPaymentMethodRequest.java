/*
 * Builds the request for the payment methods of one sale order. It sends only the sale order ID
 * along with the action and result type names.
 */
package com.bc.model.request.u652fu4ed8;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetPaymentMethodRequest extends AppBaseRequest {
    @SerializedName("SaleOrderID")
    private String saleOrderID;

    public GetPaymentMethodRequest(String saleOrderID) {
        this.saleOrderID = saleOrderID;
        setAction("RiTaoErp.Business.Front.Actions.GetPaymentMethodAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetPaymentMethodResult");
    }
}

/*
 * Holds the reply to creating a sale order: a success flag, a message, the new order's two
 * identifiers and its total as a Money value. Gson fills each field from the JSON key named in its
 * annotation, so renaming a Java field does not affect parsing, but changing an annotation value
 * does.
 */
package com.bc.model.response.u7528u6237u8ba2u5355;

import com.bc.model.Money;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

public class CreateSaleOrderResponse extends AppBaseResponse{
    
	/**
	 * Null if the reply has no TotalAmount key.
	 */
	@SerializedName("TotalAmount")
	private Money totalAmount;

	
	
	public Money getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Money totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * Defaults to false when IsSuccess is missing, which reads the same as a reported failure.
	 */
	@SerializedName("IsSuccess")
    private boolean isSuccess;
    
    @SerializedName("Message")
    private String message;
    
    /**
     * SaleOrderGuid and SaleOrderID are kept as separate strings, and nothing here links or checks
     * them against each other.
     */
    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;
    
    @SerializedName("SaleOrderID")
    private String saleOrderID;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSaleOrderGuid() {
        return saleOrderGuid;
    }

    public void setSaleOrderGuid(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
    }

    public String getSaleOrderID() {
        return saleOrderID;
    }

    public void setSaleOrderID(String saleOrderID) {
        this.saleOrderID = saleOrderID;
    }
   
}

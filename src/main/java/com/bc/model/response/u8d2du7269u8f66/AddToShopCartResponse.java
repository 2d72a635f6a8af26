/*
 * Gson maps IsSuccess and TotalQuantityInShopCart from the reply; missing keys leave false and 0,
 * so a missing count reads the same as an empty cart.
 */
package com.bc.model.response.u8d2du7269u8f66;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 加入购物车返回: 购物车商品总数
 */
public class AddToShopCartResponse extends AppBaseResponse {

    @SerializedName("IsSuccess")
    private boolean success;

    @SerializedName("TotalQuantityInShopCart")
    private int totalQuantityInShopCart;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotalQuantityInShopCart() {
        return totalQuantityInShopCart;
    }

    public void setTotalQuantityInShopCart(int totalQuantityInShopCart) {
        this.totalQuantityInShopCart = totalQuantityInShopCart;
    }
}

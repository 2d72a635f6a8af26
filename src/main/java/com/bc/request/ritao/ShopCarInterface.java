/*
 * Declares the form-encoded POST calls that read or change a member's shopping cart: deleting
 * items, clearing selected items, fetching the cart, updating items and selecting items. Each call
 * sends its request object as the single form field data and returns an RxJava Observable that
 * posts only when subscribed.
 */
package com.bc.request.ritao;

import com.bc.model.request.u8d2du7269u8f66.ClearMemberShopCartSelectedRequest;
import com.bc.model.request.u8d2du7269u8f66.DeleteFromShopCartActionRequest;
import com.bc.model.request.u8d2du7269u8f66.GetMemberShopCartActionRequest;
import com.bc.model.request.u8d2du7269u8f66.SelectFromShopCartActionRequest;
import com.bc.model.request.u8d2du7269u8f66.UpdateToShopCartRequest;
import com.bc.model.response.u8d2du7269u8f66.ClearMemberShopCartSelectedResponse;
import com.bc.model.response.u8d2du7269u8f66.GetMemberShopCartActionResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShopCarInterface {

    /**
     * 从购物车删除物品
     */
    @FormUrlEncoded
    @POST("DeleteProduct")
    Observable<GetMemberShopCartActionResponse> deleteProduct(@Field("data") DeleteFromShopCartActionRequest request);

    /**
     * 清空购物车中选中的物品
     */
    @FormUrlEncoded
    @POST("ClearProduct")
    Observable<ClearMemberShopCartSelectedResponse> ClearProduct(@Field("data") ClearMemberShopCartSelectedRequest request);


    /**
     * 获取购物车内容
     */
    @FormUrlEncoded
    @POST("获取购物车内容")
    Observable<GetMemberShopCartActionResponse> getMemberShopCart(@Field("data") GetMemberShopCartActionRequest request);


    /**
     * 购物车加减商品
     */
    @FormUrlEncoded
    @POST("购物车加减商品")
    Observable<GetMemberShopCartActionResponse> updateToShopCart(@Field("data") UpdateToShopCartRequest request);

    /**
     * 选中购物车
     */
    @FormUrlEncoded
    @POST("SelectProduct")
    Observable<GetMemberShopCartActionResponse> checkProduct(@Field("data") SelectFromShopCartActionRequest request);
}

/*
 * Declares the Retrofit endpoints for product data. These cover a single product's detail and
 * product lists filtered by search text, delivery fee, brand, category, coupon or favorite. They
 * also cover reading, adding and clearing the member's browsing history, adding an item to the
 * shopping cart, and fetching a link. Retrofit builds the implementation at runtime, and every
 * method is a form-encoded POST whose path is resolved against the base URL of the Retrofit
 * instance that creates it. Each request object is sent as one form field named data, turned into
 * text by that Retrofit instance's string conversion. Seven methods share
 * MasterSaleProductCollectionResponse, so the different list queries and the history query can be
 * handled with the same response code.
 */
package com.bc.request.ritao;

import com.bc.model.request.GetSaleProductDetailRequest;
import com.bc.model.request.link.GetFixedUrlLinkRequest;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForBrandRequest;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForCategoryRequest;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForCouponRequest;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForDeliveryFeeRequest;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForFavoriteRequest;
import com.bc.model.request.u5546u54c1u5217u8868.GetMasterSaleProductCollectionForSearchContentRequest;
import com.bc.model.request.u6d4fu89c8u8bb0u5f55.AddProductHistoryForMemberRequest;
import com.bc.model.request.u6d4fu89c8u8bb0u5f55.ClearMemberBrowsingHistoryRequest;
import com.bc.model.request.u6d4fu89c8u8bb0u5f55.GetMasterSaleProductCollectionForHistoryRequest;
import com.bc.model.request.u8d2du7269u8f66.AddToShopCartRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.GetSaleProductDetailResponse;
import com.bc.model.response.link.GetFixedUrlLinkResponse;
import com.bc.model.response.u5546u54c1u5217u8868.MasterSaleProductCollectionResponse;
import com.bc.model.response.u6d4fu89c8u8bb0u5f55.AddProductHistoryForMemberResponse;
import com.bc.model.response.u8d2du7269u8f66.AddToShopCartResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ProductInterface {

    /**
     * 商品资料
     */
    @FormUrlEncoded
    @POST("GetSaleProductDetail")
    Observable<GetSaleProductDetailResponse> getSaleProductDetail(@Field("data") GetSaleProductDetailRequest request);

    /**
     * 商品列表-搜索
     */
    @FormUrlEncoded
    @POST("商品列表-搜索")
    Observable<MasterSaleProductCollectionResponse> getMasterSaleProductCollectionForSearchContent(@Field("data") GetMasterSaleProductCollectionForSearchContentRequest request);

    /**
     * 商品列表-包邮规则
     */
    @FormUrlEncoded
    @POST("商品列表-包邮规则")
    Observable<MasterSaleProductCollectionResponse> getMasterSaleProductCollectionForDelivery(@Field("data") GetMasterSaleProductCollectionForDeliveryFeeRequest request);

    /**
     * 商品列表-品牌
     */
    @FormUrlEncoded
    @POST("商品列表-品牌")
    Observable<MasterSaleProductCollectionResponse> getMasterSaleProductCollectionForBrand(@Field("data") GetMasterSaleProductCollectionForBrandRequest request);

    /**
     * 商品列表-分类
     */
    @FormUrlEncoded
    @POST("商品列表-分类")
    Observable<MasterSaleProductCollectionResponse> getMasterSaleProductCollectionForCategory(@Field("data") GetMasterSaleProductCollectionForCategoryRequest request);


    /**
     * 商品列表-优惠券
     */
    @FormUrlEncoded
    @POST("商品列表-优惠券")
    Observable<MasterSaleProductCollectionResponse> getMasterSaleProductCollectionForCoupon(@Field("data") GetMasterSaleProductCollectionForCouponRequest request);

    /**
     * 商品列表-收藏
     */
    @Deprecated
    @FormUrlEncoded
    @POST("商品列表-收藏")
    Observable<MasterSaleProductCollectionResponse> getMasterSaleProductCollectionForFavorite(@Field("data") GetMasterSaleProductCollectionForFavoriteRequest request);

    /**
     * 浏览记录
     */
    @FormUrlEncoded
    @POST("浏览记录")
    Observable<MasterSaleProductCollectionResponse> getMasterSaleProductCollectionForHistory(@Field("data") GetMasterSaleProductCollectionForHistoryRequest request);

    /**
     * 清空浏览记录
     */
    @FormUrlEncoded
    @POST("clearMemberBrowsingHistory")
    Observable<AppBaseResponse> clearMemberBrowsingHistoryRequest(@Field("data") ClearMemberBrowsingHistoryRequest request);

    /**
     * 添加浏览记录
     */
    @FormUrlEncoded
    @POST("添加浏览记录")
    Observable<AddProductHistoryForMemberResponse> addProductHistoryForMember(@Field("data") AddProductHistoryForMemberRequest request);

    /**
     * 添加物品到购物车
     */
    @FormUrlEncoded
    @POST("AddToShopCart")
    Observable<AddToShopCartResponse> addToShopCart(@Field("data") AddToShopCartRequest request);

    /**
     * 通用链接
     * getLink
     */
    @FormUrlEncoded
    @POST("getLink")
    Observable<GetFixedUrlLinkResponse> getLink(@Field("data") GetFixedUrlLinkRequest request);

}

/*
 * Covers a member's favourites, listing the favourited products and adding a product to them. Both
 * are form-encoded POSTs with the request object in the single data field, returning RxJava 1
 * Observables that send only when subscribed.
 */
package com.bc.request.ritao;

import com.bc.model.request.collect.AddToFavoriteProductForMemberRequest;
import com.bc.model.request.collect.GetMasterSaleProductCollectionForFavoriteRequest;
import com.bc.model.response.collect.AddToFavoriteProductForMemberResponse;
import com.bc.model.response.collect.MasterSaleProductCollectionResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CollectInterface {



    @FormUrlEncoded
    @POST("getMyCollect")
    Observable<MasterSaleProductCollectionResponse> getMyCollect(@Field("data") GetMasterSaleProductCollectionForFavoriteRequest request);


    @FormUrlEncoded
    @POST("addToFavorite")
    Observable<AddToFavoriteProductForMemberResponse> addToFavorite(@Field("data") AddToFavoriteProductForMemberRequest request);
}

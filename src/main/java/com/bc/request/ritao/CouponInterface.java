/*
 * Handles coupons, exchanging one and listing a member's sale coupons. Both are form-encoded POSTs
 * that send the request in the data field and return RxJava 1 Observables that fire on
 * subscription.
 */
package com.bc.request.ritao;

import com.bc.model.request.coupon.ExchangeCouponRequest;
import com.bc.model.request.coupon.GetMemberSaleCouponCollectionRequest;
import com.bc.model.response.coupon.ExchangeCouponResponse;
import com.bc.model.response.coupon.GetMemberSaleCouponCollectionResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CouponInterface {


    @FormUrlEncoded
    @POST("ExchangeCoupon")
    Observable<ExchangeCouponResponse> exchangeCoupon(@Field("data") ExchangeCouponRequest request);

    @FormUrlEncoded
    @POST("DeleteMemberAddress")
    Observable<GetMemberSaleCouponCollectionResponse> getMemberSaleCoupon(@Field("data") GetMemberSaleCouponCollectionRequest request);

}

/*
 * Declares form-encoded POST calls behind the TaoKe center. They cover its summary, the sale
 * orders as a list and as an expanded single order, a member's balance-of-payment details, the
 * subordinates collection and a withdrawal application.
 */
package com.bc.request.ritao;

import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.ApplyMemberWithdrawerRequest;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.GetMemberBalanceOfPaymentDetailsRequest;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.GetMySubordinatesCollectionRequest;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.GetTaoKeCenterRequest;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.GetTaoKeSaleOrderCollectionRequest;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.GetTaoKeSaleOrderDetailRequest;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.ApplyMemberWithdrawerResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetMemberBalanceOfPaymentDetailsResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetMySubordinatesCollectionResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetTaoKeCenterResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetTaoKeSaleOrderCollectionResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetTaoKeSaleOrderDetailResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * All six methods follow one pattern: the request object goes out as the single form field data,
 * and the call runs only when the returned Observable is subscribed.
 */
public interface TaoCenterInterface {

    /**
     * Overview.
     */
    @FormUrlEncoded
    @POST("淘客中心")
    Observable<GetTaoKeCenterResponse> getTaoKeCenter(@Field("data") GetTaoKeCenterRequest request);

    /**
     * Fetches the sale-order list, parsed into GetTaoKeSaleOrderCollectionResponse, which is a
     * separate type from the expanded-order response below.
     */
    @FormUrlEncoded
    @POST("销售订单")
    Observable<GetTaoKeSaleOrderCollectionResponse> getTaoKeSaleOrderCollection(@Field("data") GetTaoKeSaleOrderCollectionRequest request);

    /**
     * Posts to its own path and parses into GetTaoKeSaleOrderDetailResponse, so it is independent
     * of the list call above.
     */
    @FormUrlEncoded
    @POST("销售订单展开")
    Observable<GetTaoKeSaleOrderDetailResponse> getTaoKeSaleOrderDetail(@Field("data") GetTaoKeSaleOrderDetailRequest request);

    /**
     * Fetches the member's balance-of-payment details as GetMemberBalanceOfPaymentDetailsResponse.
     */
    @FormUrlEncoded
    @POST("收支明细")
    Observable<GetMemberBalanceOfPaymentDetailsResponse> getMemberBalanceOfPaymentDetails(@Field("data") GetMemberBalanceOfPaymentDetailsRequest request);

    /**
     * Fetches the subordinates collection as GetMySubordinatesCollectionResponse.
     */
    @FormUrlEncoded
    @POST("我的客户")
    Observable<GetMySubordinatesCollectionResponse> getMySubordinatesCollection(@Field("data") GetMySubordinatesCollectionRequest request);

    @FormUrlEncoded
    @POST("提现")
    Observable<ApplyMemberWithdrawerResponse> ApplyMemberWithdrawer(@Field("data") ApplyMemberWithdrawerRequest request);


}

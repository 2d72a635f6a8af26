/*
 * Declares the form-encoded POST calls for a member's orders. They cover preparing an order from
 * the cart or for an immediate purchase, submitting it, fetching payment methods and parameters,
 * and checking payment state. They also cover listing, searching and reading orders, reminders,
 * cancellation, receipt confirmation, logistics, after-sale sheets and their history, and the
 * image-URL, upload and upload-complete calls. Each sends its request object as the single form
 * field data, and the returned RxJava Observable issues the POST only when subscribed. The
 * interface itself imposes no order between these calls.
 */
package com.bc.request.ritao;

import com.bc.model.request.CompleteImageFileRequest;
import com.bc.model.request.GetImageUrlRequest;
import com.bc.model.request.UploadFileRequest;
import com.bc.model.request.u652fu4ed8.CheckPaymentRequest;
import com.bc.model.request.u652fu4ed8.GetPaymentMethodRequest;
import com.bc.model.request.u652fu4ed8.RequestPaymentRequest;
import com.bc.model.request.u7269u6d41u4fe1u606f.GetLogisticHistoryCollectionRequest;
import com.bc.model.request.u7528u6237u8ba2u5355.CreateAfterSaleSheetRequest;
import com.bc.model.request.u7528u6237u8ba2u5355.CreateSaleOrderNowRequest;
import com.bc.model.request.u7528u6237u8ba2u5355.CreateSaleOrderRequest;
import com.bc.model.request.u7528u6237u8ba2u5355.OrderReceivedRequest;
import com.bc.model.request.u7528u6237u8ba2u5355.PrepareSaleOrderNowRequest;
import com.bc.model.request.u7528u6237u8ba2u5355.PrepareSaleOrderRequest;
import com.bc.model.request.userorder.CancelSaleOrderRequest;
import com.bc.model.request.userorder.GetAfterSaleSheetHistoryRequest;
import com.bc.model.request.userorder.GetSaleOrderCollectionRequest;
import com.bc.model.request.userorder.GetSaleOrderRequest;
import com.bc.model.request.userorder.RemindSaleOrderRequest;
import com.bc.model.request.userorder.SearchSaleOrderCollectionRequest;
import com.bc.model.response.CompleteImageFileResponse;
import com.bc.model.response.GetImageUrlResponse;
import com.bc.model.response.UploadFileResponse;
import com.bc.model.response.u652fu4ed8.CheckPaymentResponse;
import com.bc.model.response.u652fu4ed8.GetPaymentMethodResponse;
import com.bc.model.response.u652fu4ed8.RequestPaymentResponse;
import com.bc.model.response.u7269u6d41u4fe1u606f.GetLogisticHistoryCollectionResponse;
import com.bc.model.response.u7528u6237u8ba2u5355.CreateAfterSaleSheetResponse;
import com.bc.model.response.u7528u6237u8ba2u5355.CreateSaleOrderResponse;
import com.bc.model.response.u7528u6237u8ba2u5355.OrderReceivedResponse;
import com.bc.model.response.u7528u6237u8ba2u5355.PrepareSaleOrderResponse;
import com.bc.model.response.userorder.CancelSaleOrderResponse;
import com.bc.model.response.userorder.GetAfterSaleSheetHistoryResponse;
import com.bc.model.response.userorder.GetSaleOrderCollectionResponse;
import com.bc.model.response.userorder.GetSaleOrderResponse;
import com.bc.model.response.userorder.RemindSaleOrderResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Some paths are shared. createSaleOrder and createSaleOrderNow both post to 提交订单 and both return
 * CreateSaleOrderResponse, differing only in request type. getSaleOrder and getSaleOrderDetail
 * both post to getSaleOrder but parse into GetSaleOrderCollectionResponse and GetSaleOrderResponse
 * respectively, so the server must distinguish them by the data field alone. prepareSaleOrder and
 * prepareSaleOrderNow use different paths yet both return PrepareSaleOrderResponse.
 * searchSaleOrder and getSaleOrder share GetSaleOrderCollectionResponse, so search results and the
 * order list can be handled alike. Editing one copy of a shared path string sends those calls to
 * different URLs.
 */
public interface UserOrderInterface {
    /**
     * 获取服务器上传文件地址
     */
    @FormUrlEncoded
    @POST("获取上传的文件地址")
    Observable<GetImageUrlResponse> getImageUrl(@Field("data") GetImageUrlRequest request);


    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("确认收货")
    Observable<OrderReceivedResponse> orderReceived(@Field("data") OrderReceivedRequest request);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("取消订单")
    Observable<CancelSaleOrderResponse> cancelSaleOrder(@Field("data") CancelSaleOrderRequest request);


    /**
     * 提醒发货
     */
    @FormUrlEncoded
    @POST("提醒发货")
    Observable<RemindSaleOrderResponse> remindSaleOrder(@Field("data") RemindSaleOrderRequest request);


    /**
     * 订单物流明细
     */
    @FormUrlEncoded
    @POST("getLogistic")
    Observable<GetLogisticHistoryCollectionResponse> getLogistic(@Field("data") GetLogisticHistoryCollectionRequest request);


    /**
     * 搜索订单
     */
    @FormUrlEncoded
    @POST("searchSaleOrder")
    Observable<GetSaleOrderCollectionResponse> searchSaleOrder(@Field("data") SearchSaleOrderCollectionRequest request);

    /**
     * 订单明细
     */
    @FormUrlEncoded
    @POST("getSaleOrder")
    Observable<GetSaleOrderResponse> getSaleOrderDetail(@Field("data") GetSaleOrderRequest request);


    /**
     * 售后单明细
     */
    @FormUrlEncoded
    @POST("售后单明细")
    Observable<GetAfterSaleSheetHistoryResponse> getAfterSaleSheetHistory(@Field("data") GetAfterSaleSheetHistoryRequest request);


    /**
     * 订单申请退款
     */
    @FormUrlEncoded
    @POST("订单申请退款")
    Observable<CreateAfterSaleSheetResponse> createAfterSaleSheet(@Field("data") CreateAfterSaleSheetRequest request);


    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("getSaleOrder")
    Observable<GetSaleOrderCollectionResponse> getSaleOrder(@Field("data") GetSaleOrderCollectionRequest request);


    /**
     * 购物车去下单
     */
    @FormUrlEncoded
    @POST("购物车去下单")
    Observable<PrepareSaleOrderResponse> prepareSaleOrder(@Field("data") PrepareSaleOrderRequest request);

    /**
     * 上传文件
     */
    @FormUrlEncoded
    @POST("上传文件")
    Observable<UploadFileResponse> uploadFile(@Field("data") UploadFileRequest request);


    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("提交订单")
    Observable<CreateSaleOrderResponse> createSaleOrder(@Field("data") CreateSaleOrderRequest request);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("提交订单")
    Observable<CreateSaleOrderResponse> createSaleOrderNow(@Field("data") CreateSaleOrderNowRequest request);

    /**
     * 上传完成
     */
    @FormUrlEncoded
    @POST("上传完成")
    Observable<CompleteImageFileResponse> completeImageFile(@Field("data") CompleteImageFileRequest request);


    /**
     * 立即购买
     */
    @FormUrlEncoded
    @POST("立即购买")
    Observable<PrepareSaleOrderResponse> prepareSaleOrderNow(@Field("data") PrepareSaleOrderNowRequest request);

    /**
     * 获取支付参数
     */
    @FormUrlEncoded
    @POST("获取支付参数")
    Observable<RequestPaymentResponse> requestPayment(@Field("data") RequestPaymentRequest request);

    /**
     * 判断服务器是否收到支付信息
     */
    @FormUrlEncoded
    @POST("判断服务器是否收到支付信息")
    Observable<CheckPaymentResponse> checkPaymentState(@Field("data") CheckPaymentRequest request);

    /**
     * 获取付款方式
     */
    @FormUrlEncoded
    @POST("获取付款方式")
    Observable<GetPaymentMethodResponse> getPaymentMethod(@Field("data") GetPaymentMethodRequest request);
}

/*
 * Groups the review and after-sale calls: reading reviews by product or by rating grade, posting a
 * review, listing a member's after-sale sheets, and fetching the top picture for the
 * awaiting-review page. Every method is a form-encoded POST that carries its request object in the
 * data field and returns an RxJava 1 Observable, so no call goes out before subscription.
 */
package com.bc.request.ritao;

import com.bc.model.request.comment.AddSaleProductCommentRequest;
import com.bc.model.request.comment.GetAssessmentCollectionRequest;
import com.bc.model.request.comment.GetSaleProductCommentCollectionRequest;
import com.bc.model.request.comment.WaittingCommentTopPictureRequest;
import com.bc.model.request.userorder.GetMemberAfterSaleSheetCollectionRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.comment.GetAssessmentCollectionResponse;
import com.bc.model.response.comment.GetSaleProductCommentCollectionResponse;
import com.bc.model.response.comment.WaittingCommentTopPictureResponse;
import com.bc.model.response.userorder.GetMemberAfterSaleSheetCollectionResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommentInterface {
    @FormUrlEncoded
    @POST("getAssessment")//点击评价 区分好评 中评 差评
    Observable<GetAssessmentCollectionResponse> getAssessment(@Field("data") GetAssessmentCollectionRequest request);


    @FormUrlEncoded
    @POST("getSaleProductCommentCollection")//根据商品Id 获取相关评价
    Observable<GetSaleProductCommentCollectionResponse> getSaleProductCommentCollection(@Field("data") GetSaleProductCommentCollectionRequest request);

    @FormUrlEncoded
    @POST("getMemberAfterSaleSheetCollection")//获取会员售后单列表
    Observable<GetMemberAfterSaleSheetCollectionResponse> getMemberAfterSaleSheetCollection(@Field("data") GetMemberAfterSaleSheetCollectionRequest request);

    /**
     * The result is typed as the shared AppBaseResponse rather than a review-specific response,
     * the same base type the address and feedback write calls use.
     */
    @FormUrlEncoded
    @POST("addSaleProductComment")//增加用户的评论
    Observable<AppBaseResponse> addSaleProductComment(@Field("data") AddSaleProductCommentRequest request);

    @FormUrlEncoded
    @POST("getMemberAfterSaleSheetCollection")//获取等待评论商品的顶部图片
    Observable<WaittingCommentTopPictureResponse> getWaittingCommentTopPicture(@Field("data") WaittingCommentTopPictureRequest request);



}

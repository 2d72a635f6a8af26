/*
 * Declares form-encoded POST calls for share data. It also has add-search and clear-search calls
 * with the same paths, request types and return types as those in SearchHistoryInterface, so
 * either interface reaches those two endpoints.
 */
package com.bc.request.ritao;

import com.bc.model.request.AddSearchContentForMemberRequest;
import com.bc.model.request.ClearMemberSearchHistoryRequest;
import com.bc.model.request.share.GetQRCodeShareInfoRequest;
import com.bc.model.request.share.GetShareInfoRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.share.GetQRCodeShareInfoResponse;
import com.bc.model.response.share.GetShareInfoResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getQRCodeShareInfo and getShareInfo post to the identical path and differ only in request type
 * and in the response type the body is parsed into. The server must therefore tell them apart from
 * the data field alone.
 */
public interface ShareInterface {


    /**
     * 获取分享信息
     */
    @FormUrlEncoded
    @POST("获取分享信息")
    Observable<GetQRCodeShareInfoResponse> getQRCodeShareInfo(@Field("data") GetQRCodeShareInfoRequest request);

    /**
     * 获取分享信息
     */
    @FormUrlEncoded
    @POST("获取分享信息")
    Observable<GetShareInfoResponse> getShareInfo(@Field("data") GetShareInfoRequest request);




    /**
     * 添加最近搜索
     */
    @FormUrlEncoded
    @POST("添加最近搜索")
    Observable<AppBaseResponse> addSearchContentForMember(@Field("data") AddSearchContentForMemberRequest request);

    /**
     * 清空最近搜索
     */
    @FormUrlEncoded
    @POST("清空最近搜索")
    Observable<AppBaseResponse> clearMemberSearchHistory(@Field("data") ClearMemberSearchHistoryRequest request);
}

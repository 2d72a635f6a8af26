/*
 * Declares three form-encoded POST calls for a member's search keywords: reading the search
 * history, adding a search entry and clearing the history. Each call sends its request object as
 * the single form field data.
 */
package com.bc.request.ritao;

import com.bc.model.request.AddSearchContentForMemberRequest;
import com.bc.model.request.ClearMemberSearchHistoryRequest;
import com.bc.model.request.GetSearchHistoryForMemberRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.GetSearchHistoryForMemberResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The add and clear calls return the plain AppBaseResponse rather than a history response type, so
 * they carry back no refreshed history list.
 */
public interface SearchHistoryInterface {


    /**
     * 获取关键字
     */
    @FormUrlEncoded
    @POST("获取最近搜索和热门搜索")
    Observable<GetSearchHistoryForMemberResponse> getSearchHistoryForMember(@Field("data") GetSearchHistoryForMemberRequest request);

    /**
     * 添加关键字
     */
    @FormUrlEncoded
    @POST("添加最近搜索")
    Observable<AppBaseResponse> addSearchContentForMember(@Field("data") AddSearchContentForMemberRequest request);

    /**
     * 清空关键字
     */
    @FormUrlEncoded
    @POST("清空最近搜索")
    Observable<AppBaseResponse> clearMemberSearchHistory(@Field("data") ClearMemberSearchHistoryRequest request);
}

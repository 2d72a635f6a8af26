/*
 * Feeds the home page and related views: the top tabs, the information under a tab, topic details,
 * common categories, the everyone-is-buying list, recommended products and the about page picture.
 * Each method is a form-encoded POST that places its request object in the data field and yields
 * an RxJava 1 Observable of the typed response. The paths are text labels, and each resolves
 * against the Retrofit base URL as a relative route, so renaming one changes the request URL.
 */
package com.bc.request.ritao;

import com.bc.model.request.GetAboutRiTaoPictureRequest;
import com.bc.model.request.u4e13u9898u8be6u60c5.GetTopicProductCollectionRequest;
import com.bc.model.request.u9996u9875.GetCategoryCollectionForFrontRequest;
import com.bc.model.request.u9996u9875.GetMasterSaleProductForTopLayerRequest;
import com.bc.model.request.u9996u9875.GetSuggestedProdcutCollectionRequest;
import com.bc.model.request.u9996u9875.GetTopLayerCollectionRequest;
import com.bc.model.request.u9996u9875.GetTopicCollectionForFrontRequest;
import com.bc.model.response.GetAboutRiTaoPictureResponse;
import com.bc.model.response.u4e13u9898u8be6u60c5.GetTopicProductCollectionResponse;
import com.bc.model.response.u9996u9875.GetCategoryCollectionForFrontResponse;
import com.bc.model.response.u9996u9875.GetMasterSaleProductForTopLayerResponse;
import com.bc.model.response.u9996u9875.GetSuggestedProdcutCollectionResponse;
import com.bc.model.response.u9996u9875.GetTopLayerResponse;
import com.bc.model.response.u9996u9875.GetTopicCollectionForFrontResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MainInterface {

    @FormUrlEncoded
    @POST("关于日淘")
    Observable<GetAboutRiTaoPictureResponse> getAboutRiTao(@Field("data") GetAboutRiTaoPictureRequest request);

    @FormUrlEncoded
    @POST("首页Tab下信息")
    Observable<GetTopicCollectionForFrontResponse> getTopicCollectionForFront(@Field("data") GetTopicCollectionForFrontRequest request);

    @FormUrlEncoded
    @POST("专题详情")
    Observable<GetTopicProductCollectionResponse> getTopicProductCollection(@Field("data") GetTopicProductCollectionRequest request);

    /**
     * The response type is GetTopLayerResponse, not a collection-named type to match
     * GetTopLayerCollectionRequest, so any code that parses the tab list has to use this type.
     */
    @FormUrlEncoded
    @POST("获取首页顶部的tab")
    Observable<GetTopLayerResponse> getTopLayer(@Field("data") GetTopLayerCollectionRequest request);


    @FormUrlEncoded
    @POST("首页常用分类")
    Observable<GetCategoryCollectionForFrontResponse> getCategoryCollectionForFront(@Field("data") GetCategoryCollectionForFrontRequest request);


    @FormUrlEncoded
    @POST("首页大家都在买")
    Observable<GetMasterSaleProductForTopLayerResponse> getMasterSaleProductForTopLayer(@Field("data") GetMasterSaleProductForTopLayerRequest request);


    @FormUrlEncoded
    @POST("首页为你推荐")
    Observable<GetSuggestedProdcutCollectionResponse> getSuggestedProdcutCollection(@Field("data") GetSuggestedProdcutCollectionRequest request);


}

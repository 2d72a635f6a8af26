/*
 * Serves the category screens: the left-hand list of top categories, the sub-categories and
 * products shown on the right, hot and commonly used categories, and the recommended picture for
 * the left column. Each call is a form-encoded POST that sends its request object in the single
 * data field and returns an RxJava 1 Observable of the typed response. The comment on
 * getCategoryDetailCollection ties its request to an option chosen in the left list, which
 * getTopCategoryCollection supplies, so that list is fetched first.
 */
package com.bc.request.ritao;

import com.bc.model.request.u5206u7c7b.GetCategoryCollectionRequest;
import com.bc.model.request.u5206u7c7b.GetCategoryDetailCollectionRequest;
import com.bc.model.request.u5206u7c7b.GetCommonUsageCategoryCollectionRequest;
import com.bc.model.request.u5206u7c7b.GetHotUsageCategoryCollectionRequest;
import com.bc.model.request.u5206u7c7b.GetSuggestionCategoryPictureRequest;
import com.bc.model.request.u5206u7c7b.GetTopCategoryCollectionRequest;
import com.bc.model.response.u5206u7c7b.GetCategoryCollectionResponse;
import com.bc.model.response.u5206u7c7b.GetCategoryDetailCollectionResponse;
import com.bc.model.response.u5206u7c7b.GetCommonUsageCategoryCollectionResponse;
import com.bc.model.response.u5206u7c7b.GetHotUsageCategoryCollectionResponse;
import com.bc.model.response.u5206u7c7b.GetSuggestionCategoryPictureResponse;
import com.bc.model.response.u5206u7c7b.GetTopCategoryCollectionResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CategoryInterface {
    /**
     * The path is a text label rather than an endpoint-style name, and Retrofit resolves it
     * against the base URL as a relative route, so editing the label changes the URL requested.
     */
    @FormUrlEncoded
    @POST("右侧二级三级分类")
        //根据左边分类选项 得到右边颗目选项
    Observable<GetCategoryDetailCollectionResponse> getCategoryDetailCollection(@Field("data") GetCategoryDetailCollectionRequest request);

    @FormUrlEncoded
    @POST("左侧分类")
        //获取种类 得到左边分类选项
    Observable<GetTopCategoryCollectionResponse> getTopCategoryCollection(@Field("data") GetTopCategoryCollectionRequest request);

    @FormUrlEncoded
    @POST("右侧分类")
        //获取分类下的商品 得到右边的商品
    Observable<GetCategoryCollectionResponse> getCategoryCollection(@Field("data") GetCategoryCollectionRequest request);


    @FormUrlEncoded
    @POST("热门分类")
        //得到热门商品的主页面
    Observable<GetHotUsageCategoryCollectionResponse> getHotUsageCategoryCollection(@Field("data") GetHotUsageCategoryCollectionRequest request);


    @FormUrlEncoded
    @POST("常用分类")
        //分类中的标题
    Observable<GetCommonUsageCategoryCollectionResponse> getCommonUsageCategoryCollection(@Field("data") GetCommonUsageCategoryCollectionRequest request);


    /**
     * This is the only path in the interface written as an ASCII endpoint name, and its request
     * and response types are the suggestion-picture pair rather than a category collection.
     */
    @FormUrlEncoded
    @POST("getRecommendTopAd")
        //获取分类左侧分类的推荐图片
    Observable<GetSuggestionCategoryPictureResponse> getRecommendTopAd(@Field("data") GetSuggestionCategoryPictureRequest request);


}

/*
 * Builds one shared Retrofit on the first call and returns a service proxy for each API interface
 * from it. The base URL is read from string resources through BaseApplication.getInstance(), so no
 * getter may run before that application instance exists. Parameter values pass through
 * JsonFieldConverterFactory to become JSON text, while bodies and responses go through
 * GsonConverterFactory. RxJavaCallAdapterFactory lets the interfaces return Observables, which
 * callers pass through HttpResponseHelper.getData().
 */
package com.bc.request;

import com.bc.request.ritao.AddressInterface;
import com.bc.request.ritao.CategoryInterface;
import com.bc.request.ritao.CollectInterface;
import com.bc.request.ritao.CommentInterface;
import com.bc.request.ritao.CouponInterface;
import com.bc.request.ritao.FeedBackInterface;
import com.bc.request.ritao.MainInterface;
import com.bc.request.ritao.MemberInterface;
import com.bc.request.ritao.ProductInterface;
import com.bc.request.ritao.SearchHistoryInterface;
import com.bc.request.ritao.ShareInterface;
import com.bc.request.ritao.ShopCarInterface;
import com.bc.request.ritao.TaoCenterInterface;
import com.bc.request.ritao.UpdateInterface;
import com.bc.request.ritao.UserOrderInterface;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseApplication;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求: 服务器地址取自 R.string.base_url; 请求对象转成 JSON 放进表单字段 data, 返回的 JSON 由 Gson 解析
 */
public class BCHttpRequest2 {

    /**
     * One instance is shared by both converter factories, so parameter values and response bodies
     * use the same Gson settings.
     */
    private static final Gson gson = new Gson();
    private static Retrofit retrofit;

    /**
     * synchronized turns the null check and the build into one step, so two threads racing on the
     * first request cannot build two instances; the base URL is read only on that first call.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BaseApplication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(new JsonFieldConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * @Field("data") 的请求对象 -> JSON 字符串
     */
    private static class JsonFieldConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<Object, String>() {
                @Override
                public String convert(Object value) {
                    return gson.toJson(value);
                }
            };
        }
    }

    /**
     * Each getter returns a new proxy from the shared Retrofit. Retrofit caches parsed service
     * methods itself, so getting a proxy for each request does not parse the interface again.
     */
    public static AddressInterface getAddressInterface() {
        return getRetrofit().create(AddressInterface.class);
    }

    public static CategoryInterface getCategoryInterface() {
        return getRetrofit().create(CategoryInterface.class);
    }

    public static CollectInterface getCollectInterface() {
        return getRetrofit().create(CollectInterface.class);
    }

    public static CommentInterface getCommentInterface() {
        return getRetrofit().create(CommentInterface.class);
    }

    public static CouponInterface getCouponInterface() {
        return getRetrofit().create(CouponInterface.class);
    }

    public static FeedBackInterface getFeedBackInterface() {
        return getRetrofit().create(FeedBackInterface.class);
    }

    public static MainInterface getMainInterface() {
        return getRetrofit().create(MainInterface.class);
    }

    public static MemberInterface getMemberInterface() {
        return getRetrofit().create(MemberInterface.class);
    }

    public static ProductInterface getProductInterface() {
        return getRetrofit().create(ProductInterface.class);
    }

    public static SearchHistoryInterface getSearchHistoryInterface() {
        return getRetrofit().create(SearchHistoryInterface.class);
    }

    public static ShareInterface getShareInterface() {
        return getRetrofit().create(ShareInterface.class);
    }

    public static ShopCarInterface getShopCarInterface() {
        return getRetrofit().create(ShopCarInterface.class);
    }

    public static TaoCenterInterface getTaoCenterInterface() {
        return getRetrofit().create(TaoCenterInterface.class);
    }

    public static UpdateInterface getUpdateInterface() {
        return getRetrofit().create(UpdateInterface.class);
    }

    public static UserOrderInterface getUserOrderInterface() {
        return getRetrofit().create(UserOrderInterface.class);
    }
}

/*
 * Defines the Retrofit calls for a member's shipping addresses: adding, listing, setting the
 * default and deleting them, plus fetching the province, city and district lists used to fill an
 * address in. Every method is a form-encoded POST whose only field, data, carries the request
 * object. That object is turned into a string by the Retrofit instance's string converter, or by
 * toString if none applies. Calls return RxJava 1 Observables, so nothing is sent until
 * subscription, and each new subscription sends the request again.
 */
package com.bc.request.ritao;

import com.bc.model.request.address.AddMemberAddressRequest;
import com.bc.model.request.address.DeleteMemberAddressRequest;
import com.bc.model.request.address.GetCityCollectionRequest;
import com.bc.model.request.address.GetDistrictCollectionRequest;
import com.bc.model.request.address.GetMemberAddressCollectionForMemberActionRequest;
import com.bc.model.request.address.GetProvinceCollectionRequest;
import com.bc.model.request.address.SetMemberDefaultAddressRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.address.GetCityCollectionResponse;
import com.bc.model.response.address.GetDistrictCollectionResponse;
import com.bc.model.response.address.GetMemberAddressCollectionForMemberResponse;
import com.bc.model.response.address.GetProvinceCollectionResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Only a Retrofit proxy implements this interface, and each relative path is resolved against the
 * base URL the Retrofit instance was built with.
 */
public interface AddressInterface {

    @FormUrlEncoded
    @POST("addMemberAddress")//新增收货地址
    Observable<AppBaseResponse> addMemberAddress(@Field("data") AddMemberAddressRequest request);

    @FormUrlEncoded
    @POST("getProvince")//获取收货省份
    Observable<GetProvinceCollectionResponse> getProvince(@Field("data") GetProvinceCollectionRequest request);

    @FormUrlEncoded
    @POST("getCity")//获取收货城市
    Observable<GetCityCollectionResponse> getCity(@Field("data") GetCityCollectionRequest request);

    @FormUrlEncoded
    @POST("getDistrict")//获取收货地址的区
    Observable<GetDistrictCollectionResponse> getDistrict(@Field("data") GetDistrictCollectionRequest request);

    @FormUrlEncoded
    @POST("SetMemberDefaultAddress")//设置默认收货地址
    Observable<AppBaseResponse> setMemberDefaultAddress(@Field("data") SetMemberDefaultAddressRequest request);

    @FormUrlEncoded
    @POST("DeleteMemberAddress")//删除收货地址
    Observable<AppBaseResponse> deleteMemberAddress(@Field("data") DeleteMemberAddressRequest request);

    @FormUrlEncoded
    @POST("getAddressList")//收货地址管理
    Observable<GetMemberAddressCollectionForMemberResponse> getAddressList(@Field("data") GetMemberAddressCollectionForMemberActionRequest request);


}

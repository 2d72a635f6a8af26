/*
 * Covers member accounts: requesting a verification code, registering, logging in by password or
 * through a third party, binding a third-party account, resetting the password, and reading and
 * updating member info. It also serves the member centre and its advert picture, favourites, and
 * the real-name verification list with its add, delete and set-default calls. Each method is a
 * form-encoded POST that carries its request object in the data field and returns an RxJava 1
 * Observable, so no request is sent until subscription. The paths are text labels resolved against
 * the Retrofit base URL.
 */
package com.bc.request.ritao;

import com.bc.model.request.GetMemberCenterRequest;
import com.bc.model.request.GetMemberInfoRequest;
import com.bc.model.request.GetUserCenterPictureRequest;
import com.bc.model.request.UpdateMemberInfoRequest;
import com.bc.model.request.u5b9eu540du8ba4u8bc1.AddMemberCustomClearRequest;
import com.bc.model.request.u5b9eu540du8ba4u8bc1.DeleteMemberCustomClearRequest;
import com.bc.model.request.u5b9eu540du8ba4u8bc1.GetMemberCustomClearCollectionRequest;
import com.bc.model.request.u5b9eu540du8ba4u8bc1.UpdateMemberCustomClearRequest;
import com.bc.model.request.u6211u7684u6536u85cf.GetFavoriteProductForMemberCollectionRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.BindThirdPartyRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.GetThirdPartyLinkInfoRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.MemberLoginRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.MemberRegisterRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.RequestAuthorizationCodeRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.ThirdPartyLoginRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.ThirdPartyLoginWithTelephoneRequest;
import com.bc.model.request.u91cdu7f6eu5bc6u7801.MemberResetPasswordRequest;
import com.bc.model.response.GetMemberCenterResponse;
import com.bc.model.response.GetMemberInfoResponse;
import com.bc.model.response.GetUserCenterPictureResponse;
import com.bc.model.response.UpdateMemberInfoResponse;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.AddMemberCustomClearResponse;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.DeleteMemberCustomClearResponse;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.GetMemberCustomClearCollectionResponse;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.UpdateMemberCustomClearResponse;
import com.bc.model.response.u6211u7684u6536u85cf.GetFavoriteProductForMemberCollectionResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.GetThirdPartyLinkInfoResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.MemberLoginResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.MemberRegisterResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.RequestAuthorizationCodeResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.ThirdPartyLoginResponse;
import com.bc.model.response.u91cdu7f6eu5bc6u7801.MemberResetPasswordResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The getMyCollect method here shares its name with the one in CollectInterface but differs in
 * path, request and response, so the two are not interchangeable.
 */
public interface MemberInterface {

    @FormUrlEncoded
    @POST("注册获取验证码")
        //注册并获取验证码
    Observable<RequestAuthorizationCodeResponse> requestAuthorizationCode(@Field("data") RequestAuthorizationCodeRequest request);

    @FormUrlEncoded
    @POST("重置密码")
        //重置密码
    Observable<MemberResetPasswordResponse> resetPassword(@Field("data") MemberResetPasswordRequest request);

    @FormUrlEncoded
    @POST("注册新用户")
        //注册新用户
    Observable<MemberRegisterResponse> memberRegister(@Field("data") MemberRegisterRequest request);

    /**
     * Password login returns MemberLoginResponse while the third-party logins return
     * ThirdPartyLoginResponse, so callers that handle both login paths parse two different shapes.
     */
    @FormUrlEncoded
    @POST("用户登录")
        //用户登录
    Observable<MemberLoginResponse> memberLogin(@Field("data") MemberLoginRequest request);

    /**
     * The three calls thirdPartyLogin, thirdPartyLoginWithTelephone and bindThirdParty all parse
     * into ThirdPartyLoginResponse, so a change to that type affects all three.
     */
    @FormUrlEncoded
    @POST("第三方登录")
        //第三方登录
    Observable<ThirdPartyLoginResponse> thirdPartyLogin(@Field("data") ThirdPartyLoginRequest request);


    @FormUrlEncoded
    @POST("第三方电话登录")
        //第三方电话登录
    Observable<ThirdPartyLoginResponse> thirdPartyLoginWithTelephone(@Field("data") ThirdPartyLoginWithTelephoneRequest request);

    @FormUrlEncoded
    @POST("第三方绑定更新")
        //第三方绑定更新
    Observable<ThirdPartyLoginResponse> bindThirdParty(@Field("data") BindThirdPartyRequest request);


    @FormUrlEncoded
    @POST("个人中心广告图")
        //个人中心广告图
    Observable<GetUserCenterPictureResponse> getUserCenterPicture(@Field("data") GetUserCenterPictureRequest request);

    /**
     * getThirdPartyLinkInfo has its own request and response types, distinct from the three calls
     * above that share ThirdPartyLoginResponse.
     */
    @FormUrlEncoded
    @POST("获取第三方登录信息")
        //获取第三方登录信息
    Observable<GetThirdPartyLinkInfoResponse> getThirdPartyLinkInfo(@Field("data") GetThirdPartyLinkInfoRequest request);

    @FormUrlEncoded
    @POST("个人信息")
        //获取会员信息
    Observable<GetMemberInfoResponse> getMemberInfo(@Field("data") GetMemberInfoRequest request);


    @FormUrlEncoded
    @POST("修改个人信息")
        //修改会员信息
    Observable<UpdateMemberInfoResponse> updateMemberInfo(@Field("data") UpdateMemberInfoRequest request);

    /**
     * This list call and the add, delete and set-default calls below each have a separate request
     * and response type, so a field added to one of the four does not appear in the others.
     */
    @FormUrlEncoded
    @POST("实名认证")
        //获取实名认证列表
    Observable<GetMemberCustomClearCollectionResponse> getMemberCustomClearCollection(@Field("data") GetMemberCustomClearCollectionRequest request);


    @FormUrlEncoded
    @POST("删除实名认证")
        //删除实名认证
    Observable<DeleteMemberCustomClearResponse> deleteMemberCustomClear(@Field("data") DeleteMemberCustomClearRequest request);


    @FormUrlEncoded
    @POST("添加实名认证")
        //添加实名认证
    Observable<AddMemberCustomClearResponse> addMemberCustomClear(@Field("data") AddMemberCustomClearRequest request);

    @FormUrlEncoded
    @POST("默认实名认证")
        //设置默认实名认证
    Observable<UpdateMemberCustomClearResponse> updateMemberCustomClear(@Field("data") UpdateMemberCustomClearRequest request);

    /**
     * getMemberCenter and getUserCenterPicture both serve the member centre but are separate
     * calls, so a screen that needs both subscribes to two Observables and each sends its own
     * request.
     */
    @FormUrlEncoded
    @POST("个人中心")
        //个人中心
    Observable<GetMemberCenterResponse> getMemberCenter(@Field("data") GetMemberCenterRequest request);

    @FormUrlEncoded
    @POST("我的收藏")
        //获取我的收藏
    Observable<GetFavoriteProductForMemberCollectionResponse> getMyCollect(@Field("data") GetFavoriteProductForMemberCollectionRequest request);


}

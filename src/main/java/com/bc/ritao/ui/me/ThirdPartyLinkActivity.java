/*
 * Shows whether the current member has WeChat, QQ and Weibo linked, and lets them link or unlink
 * each one. On creation it loads the three link flags and the phone number from the member
 * service, and UpdateInfo writes them into the row labels. Tapping a linked row opens a confirm
 * popup whose OK sends an unlink request. Tapping an unlinked row starts that platform's SDK
 * authorization, whose result comes back through dealWXLogin (WeChat) or onActivityResult (QQ,
 * Weibo) and is sent as a bind request. A bind or unlink reply changes a flag only when its member
 * guid matches the stored member id, and the labels are then redrawn.
 */
package com.bc.ritao.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.u767bu5f55u6ce8u518c.BindThirdPartyRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.GetThirdPartyLinkInfoRequest;
import com.bc.model.response.u767bu5f55u6ce8u518c.GetThirdPartyLinkInfoResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.ThirdPartyLoginResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.wxapi.IWXEntry;
import com.bc.ritao.wxapi.WXEntryActivity;
import com.bc.util.SP;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方关联Activity
 */
public class ThirdPartyLinkActivity extends BaseActivity implements IWXEntry {
    private LinearLayout llWeixin, llQQ, llWeibo;
    private TextView tvWeixin, tvQQ, tvWeibo;
    /**
     * App identifiers passed to the QQ, WeChat and Weibo SDKs when authorization starts.
     */
    private String qqAPPID = "YOUR_QQ_APP_ID";
    private String wxAPPID = "YOUR_WECHAT_APP_ID";
    private String weiboKey = "YOUR_WEIBO_APP_KEY";
    /**
     * Link state per platform. It is filled from the server on load, flipped after a matching bind
     * or unlink reply, and rendered by UpdateInfo.
     */
    private boolean isQQLinked;
    private boolean isWeixinLinked;
    private boolean isWeiboLinked;
    /**
     * Phone number from the link-info response, passed to both the confirm popup and the notice
     * popup.
     */
    private String telephone;

    /**
     * Platform type codes passed as the second argument of BindThirdPartyRequest, for both linking
     * and unlinking.
     */
    private static final int Login_Weixin = 1;
    private static final int Login_QQ = 2;
    private static final int Login_Weibo = 3;
    /**
     * Kept in a field because the Weibo result comes back through onActivityResult, which must
     * forward it to the same handler that called authorize. It stays null until a Weibo link is
     * attempted.
     */
    private SsoHandler mSsoHandler = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party_link);
        initView();
    }

    @Override
    protected void onDestroy() {
        // WXEntryActivity hands WeChat results to the static wxEntry. Clearing it only when it
        // still refers to this instance stops later results from reaching a destroyed activity,
        // while a registration made by another instance is left in place.
        if (WXEntryActivity.wxEntry == this) {
            WXEntryActivity.wxEntry = null;
        }
        super.onDestroy();
    }

    private void initView() {
        llWeixin = findViewById(R.id.llWeixin);
        llQQ = findViewById(R.id.llQQ);
        llWeibo = findViewById(R.id.llWeibo);

        tvQQ = findViewById(R.id.tvQQ);
        tvWeixin = findViewById(R.id.tvWeixin);
        tvWeibo = findViewById(R.id.tvWeibo);

        llWeibo.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        llWeixin.setOnClickListener(this);

        // Loads the link state once per creation. Until the reply arrives, all flags keep their
        // false default, so a tap made before then takes the link path.
        BCHttpRequest2.getMemberInterface()
                .getThirdPartyLinkInfo(new GetThirdPartyLinkInfoRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<GetThirdPartyLinkInfoResponse>getData())
                .subscribe(new ProgressSubscribe<GetThirdPartyLinkInfoResponse>(mContext) {
                    @Override
                    protected void _onNext(GetThirdPartyLinkInfoResponse getThirdPartyLinkInfoResponse) {
                        isQQLinked = getThirdPartyLinkInfoResponse.isQqLinked();
                        isWeiboLinked = getThirdPartyLinkInfoResponse.isWeiboLinked();
                        isWeixinLinked = getThirdPartyLinkInfoResponse.isWeixinLinked();
                        telephone = getThirdPartyLinkInfoResponse.getTelephone();

                        UpdateInfo();
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });

    }

    /**
     * Rewrites all three labels from the flags, using the linked text when a flag is true and the
     * unlinked text otherwise. It runs after loading and after every accepted bind or unlink.
     */
    private void UpdateInfo() {
        if(isQQLinked){
            tvQQ.setText("已关联");
        }else{
            tvQQ.setText("未关联");
        }

        if(isWeiboLinked){
            tvWeibo.setText("已关联");
        }else{
            tvWeibo.setText("未关联");
        }

        if(isWeixinLinked){
            tvWeixin.setText("已关联");
        }else{
            tvWeixin.setText("未关联");
        }
    }

    @Override
    public void OnClick(View v) {
        // Ids other than the three rows fall through without any action.
        switch (v.getId()) {
            case R.id.llWeixin:
                processWeixin();
                break;
            case R.id.llQQ:
                processQQ();
                break;
            case R.id.llWeibo:
                processWeibo();
                break;
        }

    }

    /**
     * Linked: asks for confirmation and then unlinks. Not linked: registers this activity as
     * WXEntryActivity's receiver and sends a WeChat authorization request, whose reply arrives
     * later in dealWXLogin.
     */
    private void processWeixin() {
        if(isWeixinLinked){
            ThirdPartyUnlinkPopUpConfirmWindow window = new ThirdPartyUnlinkPopUpConfirmWindow(mContext, "微信", telephone, new ThirdPartyUnlinkPopUpConfirmWindow.ClickResultListener() {
                @Override
                public void returnResult(int type) {
                    // The unlink request carries an empty token and a true flag; the link path in
                    // dealWXLogin sends the WeChat code with false instead.
                    BCHttpRequest2.getMemberInterface()
                            .bindThirdParty(new BindThirdPartyRequest(SP.getInstance(mContext).getMemberId(),Login_Weixin,"", true))
                            .compose(HttpResponseHelper.<ThirdPartyLoginResponse>getData())
                            .subscribe(new ProgressSubscribe<ThirdPartyLoginResponse>(mContext) {
                                @Override
                                protected void _onNext(ThirdPartyLoginResponse thirdPartyLoginResponse) {
                                    // The reply is applied only when its member guid equals the
                                    // stored member id. Otherwise the label stays as it was and no
                                    // notice is shown.
                                    if(thirdPartyLoginResponse.getMemberGuid().compareTo(SP.getInstance(mContext).getMemberId())==0){
                                        isWeixinLinked = false;
                                        UpdateInfo();
                                        ThirdPartyUnlinkPopUpNoticeWindow noticeWindow = new ThirdPartyUnlinkPopUpNoticeWindow(mContext, "微信", telephone);
                                        // Any view in this window can serve as the showAtLocation
                                        // parent, because it only supplies the window token; the
                                        // popup itself fills the screen.
                                        noticeWindow.showAtLocation(llQQ, 0, 0, 0);

                                    }

                                }
                                @Override
                                protected void _onFail(FieldError error) {
                                    showToast(error.getMessage());
                                }
                            });

                }
            });
            window.showAtLocation(llQQ, 0, 0, 0);

        }else {
            // Both statics are set before sendReq, so they are in place when WeChat calls back
            // into WXEntryActivity.
            WXEntryActivity.AppID = wxAPPID;
            WXEntryActivity.wxEntry = this;
            // The app is registered with WeChat under the same id before the SendAuth request is
            // sent. The scope asks for user-info authorization, and the state string is returned
            // unchanged with the reply.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, wxAPPID, true);
            wxapi.registerApp(wxAPPID);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_login_ritao";
            wxapi.sendReq(req);
        }
    }

    /**
     * Same shape as processWeixin, for Weibo: unlink through the confirm popup, or link through
     * the Weibo SDK's SSO authorization.
     */
    private void processWeibo() {
        if(isWeiboLinked){
            ThirdPartyUnlinkPopUpConfirmWindow window = new ThirdPartyUnlinkPopUpConfirmWindow(mContext, "微博", telephone, new ThirdPartyUnlinkPopUpConfirmWindow.ClickResultListener() {
                @Override
                public void returnResult(int type) {
                    BCHttpRequest2.getMemberInterface()
                            .bindThirdParty(new BindThirdPartyRequest(SP.getInstance(mContext).getMemberId(),Login_Weibo,"", true))
                            .compose(HttpResponseHelper.<ThirdPartyLoginResponse>getData())
                            .subscribe(new ProgressSubscribe<ThirdPartyLoginResponse>(mContext) {
                                @Override
                                protected void _onNext(ThirdPartyLoginResponse thirdPartyLoginResponse) {
                                    if(thirdPartyLoginResponse.getMemberGuid().compareTo(SP.getInstance(mContext).getMemberId())==0){
                                        isWeiboLinked = false;
                                        UpdateInfo();
                                        ThirdPartyUnlinkPopUpNoticeWindow noticeWindow = new ThirdPartyUnlinkPopUpNoticeWindow(mContext, "微博", telephone);
                                        noticeWindow.showAtLocation(llQQ, 0, 0, 0);

                                    }

                                }
                                @Override
                                protected void _onFail(FieldError error) {
                                    showToast(error.getMessage());
                                }
                            });

                }
            });
            window.showAtLocation(llQQ, 0, 0, 0);

        }else {
            // The SDK is installed with the app key, redirect URL and requested scopes each time
            // linking starts, before the SsoHandler is created.
            WbSdk.install(mContext, new AuthInfo(mContext, weiboKey, "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,"
                            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                            + "follow_app_official_microblog," + "invitation_write"));

            // A new handler replaces any earlier one, so onActivityResult forwards results to the
            // most recent attempt.
            mSsoHandler = new SsoHandler(this);

            mSsoHandler.authorize(new WbAuthListener() {
                @Override
                public void onSuccess(final Oauth2AccessToken token) {
                    // Only the access token of a valid session is sent to bind. Otherwise a
                    // failure toast is shown and no request is made.
                    if(token.isSessionValid()){
                        final String accessToken = token.getToken();

                        BCHttpRequest2.getMemberInterface()
                                .bindThirdParty(new BindThirdPartyRequest(SP.getInstance(mContext).getMemberId(),Login_Weibo,accessToken, false))
                                .compose(HttpResponseHelper.<ThirdPartyLoginResponse>getData())
                                .subscribe(new ProgressSubscribe<ThirdPartyLoginResponse>(mContext) {
                                    @Override
                                    protected void _onNext(ThirdPartyLoginResponse thirdPartyLoginResponse) {
                                        // As with unlinking, a reply for another member guid
                                        // leaves the flag and labels unchanged.
                                        if(thirdPartyLoginResponse.getMemberGuid().compareTo(SP.getInstance(mContext).getMemberId())==0){
                                            isWeiboLinked = true;
                                            UpdateInfo();
                                        }

                                    }
                                    @Override
                                    protected void _onFail(FieldError error) {
                                        showToast(error.getMessage());
                                    }
                                });

                    }else{
                        showToast("关联失败。");
                    }
                }

                @Override
                public void cancel() {
                    showToast("Cancel");
                }

                @Override
                public void onFailure(WbConnectErrorMessage errorMessage) {
                    showToast(errorMessage.getErrorMessage());
                }
            });
        }
    }

    /**
     * Same shape for QQ. The link path starts Tencent login, whose result is delivered to
     * onActivityResult.
     */
    private void processQQ() {
        if(isQQLinked){
            ThirdPartyUnlinkPopUpConfirmWindow window = new ThirdPartyUnlinkPopUpConfirmWindow(mContext, "QQ", telephone, new ThirdPartyUnlinkPopUpConfirmWindow.ClickResultListener() {
                @Override
                public void returnResult(int type) {
                    BCHttpRequest2.getMemberInterface()
                            .bindThirdParty(new BindThirdPartyRequest(SP.getInstance(mContext).getMemberId(),Login_QQ,"", true))
                            .compose(HttpResponseHelper.<ThirdPartyLoginResponse>getData())
                            .subscribe(new ProgressSubscribe<ThirdPartyLoginResponse>(mContext) {
                                @Override
                                protected void _onNext(ThirdPartyLoginResponse thirdPartyLoginResponse) {
                                    if(thirdPartyLoginResponse.getMemberGuid().compareTo(SP.getInstance(mContext).getMemberId())==0){
                                        isQQLinked = false;
                                        UpdateInfo();
                                        ThirdPartyUnlinkPopUpNoticeWindow noticeWindow = new ThirdPartyUnlinkPopUpNoticeWindow(mContext, "QQ", telephone);
                                        noticeWindow.showAtLocation(llQQ, 0, 0, 0);

                                    }

                                }
                                @Override
                                protected void _onFail(FieldError error) {
                                    showToast(error.getMessage());
                                }
                            });

                }
            });
            window.showAtLocation(llQQ, 0, 0, 0);

        }else {
            // Login runs only when the Tencent instance has no valid session. If the session is
            // already valid, the tap does nothing and no bind request is sent.
            Tencent tencent = Tencent.createInstance(qqAPPID, getApplicationContext());
            if (!tencent.isSessionValid())
            {
                tencent.login(this, "get_user_info,add_t", null);
            }
        }
    }

    /**
     * No presenter is used by this screen.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void dealWXLogin(BaseResp resp) {
        // A denied or cancelled authorization sends nothing, and so does any other error code not
        // listed. Only ERR_OK carries a code to bind.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:

                break;
            case BaseResp.ErrCode.ERR_OK:
                // On ERR_OK the response is a SendAuth.Resp, and its code is sent to the server as
                // the link token with a false flag.
                final String code = ((SendAuth.Resp) resp).code;
                BCHttpRequest2.getMemberInterface()
                        .bindThirdParty(new BindThirdPartyRequest(SP.getInstance(mContext).getMemberId(),Login_Weixin,code, false))
                        .compose(HttpResponseHelper.<ThirdPartyLoginResponse>getData())
                        .subscribe(new ProgressSubscribe<ThirdPartyLoginResponse>(mContext) {
                            @Override
                            protected void _onNext(ThirdPartyLoginResponse thirdPartyLoginResponse) {
                                if(thirdPartyLoginResponse.getMemberGuid().compareTo(SP.getInstance(mContext).getMemberId())==0){
                                    isWeixinLinked = true;
                                    UpdateInfo();
                                }

                            }

                            @Override
                            protected void _onFail(FieldError error) {
                                showToast(error.getMessage());
                            }
                        });
                break;
        }
        // Runs after the switch for every result code, including success.
        showToast(resp.errStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both QQ and Weibo results arrive here, and the request code decides which SDK gets the
        // data.
        if (requestCode == 10103 || requestCode == 10104 || requestCode == 11101) {  // 处理QQ登录返回数据
            Tencent.handleResultData(data, new IUiListener() {
                @Override
                public void onComplete(final Object o) {
                    // If the result has no openid, the JSONException is swallowed and the bind
                    // request goes out with the initial empty value.
                    String openId = "";
                    try{
                        JSONObject jsonObject = (JSONObject)o;
                        openId = jsonObject.get("openid").toString();
                    }catch (JSONException e){

                    }

                    final String finalOpenId = openId;
                    BCHttpRequest2.getMemberInterface()
                            .bindThirdParty(new BindThirdPartyRequest(SP.getInstance(mContext).getMemberId(),Login_QQ,finalOpenId, false))
                            .compose(HttpResponseHelper.<ThirdPartyLoginResponse>getData())
                            .subscribe(new ProgressSubscribe<ThirdPartyLoginResponse>(mContext) {
                                @Override
                                protected void _onNext(ThirdPartyLoginResponse thirdPartyLoginResponse) {
                                    // The flag turns true only for a reply whose member guid
                                    // matches the stored member id.
                                    if(thirdPartyLoginResponse.getMemberGuid().compareTo(SP.getInstance(mContext).getMemberId())==0){
                                        isQQLinked = true;
                                        UpdateInfo();
                                    }

                                }

                                @Override
                                protected void _onFail(FieldError error) {
                                    showToast(error.getMessage());
                                }
                            });

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(UiError uiError) {

                }
            });
        } else if(requestCode == 32973) {// 微博授权返回数据
            // mSsoHandler is created only on processWeibo's link path, so a Weibo result that
            // arrives without it is ignored.
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }
}

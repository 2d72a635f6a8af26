/*
 * Shows the login screen, where a member can sign in with a mobile number and password or through
 * QQ, WeChat or Weibo, and sends the user on to the main screen, a password reset screen or the
 * phone-binding screen. Every third-party path ends in the same thirdPartyLogin request, which
 * carries a platform number (1 WeChat, 2 QQ, 3 Weibo) and an identifier taken from that platform's
 * SDK. QQ and Weibo results come back through onActivityResult. WeChat results come back through
 * dealWXLogin, after this activity puts itself in the static WXEntryActivity.wxEntry, which
 * onDestroy clears. A reply with the empty member GUID means no linked member, so the returned
 * ThirdPartyID and the platform number go to ThirdPartyLoginWithTelephoneActivity. Otherwise the
 * GUID is saved with SP and MainActivity opens.
 */
package com.bc.ritao.ui.LoginOrRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.u767bu5f55u6ce8u518c.MemberLoginRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.ThirdPartyLoginRequest;
import com.bc.model.response.u767bu5f55u6ce8u518c.MemberLoginResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.ThirdPartyLoginResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.wxapi.IWXEntry;
import com.bc.ritao.wxapi.WXEntryActivity;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.bc.widget.TopBarLayout;
import com.facebook.drawee.view.SimpleDraweeView;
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
 * 描述: 登录界面
 */
public class LoginActivity extends BaseActivity implements IWXEntry {
    private TopBarLayout topBar;
    private SimpleDraweeView sdvLogin;
    private EditText etMobile, etPassword;
    private ImageView ivEye, ivWeixin, ivQQ, ivWeibo;
    private TextView tvLogin, tvForgetPassword;
    //QQ AppID
    private String qqAPPID = "YOUR_QQ_APP_ID";
    //微信 AppID
    private String wxAPPID = "YOUR_WX_APP_ID";
    //微博 Key
    private String weiboKey = "YOUR_WEIBO_APP_KEY";
    //微信
    private static final int Login_Weixin = 1;
    //QQ
    private static final int Login_QQ = 2;
    //微博
    private static final int Login_Weibo = 3;

    /**
     * Holds the handler that weiboLogin creates, so onActivityResult can pass the Weibo SSO result
     * back to it. It stays null until the first Weibo login attempt, which is why the callback
     * checks it.
     */
    private SsoHandler mSsoHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after setContentView, because findViewById only finds views in the
        // inflated layout.
        setContentView(R.layout.activity_login);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The static WeChat target is cleared only if it still points at this instance. A newer
        // LoginActivity that registered itself stays hooked, and this destroyed one is no longer
        // reachable through the static field.
        if (WXEntryActivity.wxEntry == this) {
            WXEntryActivity.wxEntry = null;
        }
        super.onDestroy();
    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter; every request below goes straight to the member interface of
        // BCHttpRequest2.
        return null;
    }

    private void initView() {
        tvLogin = findViewById(R.id.tvLogin);
        ivEye = findViewById(R.id.ivEye);
        ivWeibo = findViewById(R.id.ivWeibo);
        ivWeixin = findViewById(R.id.ivWeixin);
        ivQQ = findViewById(R.id.ivQQ);
        etPassword = findViewById(R.id.etPassword);
        etMobile = findViewById(R.id.etMobile);
        sdvLogin = findViewById(R.id.sdvLogin);
        topBar = findViewById(R.id.topBar);
        // The right part of the top bar is the link to registration. Every clickable view uses
        // this activity as its listener and is told apart by id in OnClick.
        topBar.getLlRight().setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivEye.setOnClickListener(this);
        ivWeibo.setOnClickListener(this);
        ivWeixin.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        tvForgetPassword = findViewById(R.id.tvForgetPassword);
        tvForgetPassword.setOnClickListener(this);
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llRight://注册
                // finish() removes the login screen, so the register screen takes its place in the
                // back stack.
                startActivity(new Intent(mContext, RegisterActivity.class));
                finish();
                break;
            case R.id.tvLogin://登录
                login();
                break;
            case R.id.ivEye://显示密码
                break;
            case R.id.tvForgetPassword://忘记密码
                // Login is not finished here, so pressing back on the reset screen returns to this
                // one.
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
            case R.id.ivWeibo://微博
                weiboLogin();
                break;
            case R.id.ivWeixin://微信
                weixinLogin();
                break;
            case R.id.ivQQ://QQ
                qqLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 描述: QQ登录
     */
    private void qqLogin() {
        // A new Tencent instance is made on each click. Login only starts when there is no valid
        // session, so a click with a valid session does nothing. The result arrives in
        // onActivityResult.
        Tencent mTencent = Tencent.createInstance(qqAPPID, getApplicationContext());
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "get_user_info,add_t", null);
        }
    }

    /**
     * 描述: 微博登录
     */
    private void weiboLogin() {
        // The app key and redirect URL are installed before the SsoHandler is created. The handler
        // is kept in the field so the activity result can be passed on to it.
        WbSdk.install(mContext, new AuthInfo(mContext, weiboKey, "https://api.weibo.com/oauth2/default.html", ""));
        mSsoHandler = new SsoHandler(LoginActivity.this);
        mSsoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
                // For Weibo, the access token string is the identifier sent with type 3.
                String openId = oauth2AccessToken.getToken();
                BCHttpRequest2.getMemberInterface().thirdPartyLogin(new ThirdPartyLoginRequest(Login_Weibo, openId))
                        .compose(HttpResponseHelper.getData())
                        .subscribe(new ProgressSubscribe<ThirdPartyLoginResponse>(mContext) {
                            @Override
                            protected void _onNext(ThirdPartyLoginResponse bean) {
                                // The server marks "no member linked to this account" by sending
                                // StringUtil.EmptyGuid as the member GUID.
                                if (bean.getMemberGuid().compareTo(StringUtil.EmptyGuid) == 0) {
                                    //如果有没有这个用户，提示输入手机号码，同时携带ID
                                    Intent intent = new Intent(mContext, ThirdPartyLoginWithTelephoneActivity.class);
                                    // The ID from the server reply, not the token, is passed on
                                    // together with the type. The binding screen sends both back
                                    // with the phone number.
                                    intent.putExtra("ThirdPartyID", bean.getThirdPartyID()).putExtra("ThirdPartyType", Login_Weibo);
                                    mContext.startActivity(intent);
                                } else {
                                    // The member GUID is stored before MainActivity opens. This
                                    // activity is not finished on this path.
                                    SP.getInstance(mContext).saveMemberId(bean.getMemberGuid());
                                    showToast("登录成功！");
                                    startActivity(new Intent(mContext, MainActivity.class));
                                }

                            }

                            @Override
                            protected void _onFail(FieldError error) {
                                showToast(error.getMessage());
                            }
                        });
            }

            @Override
            public void cancel() {
                showToast("Cancel");
            }

            @Override
            public void onFailure(WbConnectErrorMessage e) {
                showToast(e.getErrorMessage());
            }
        });
    }

    /**
     * 描述: 微信登陆
     */
    private void weixinLogin() {
        // The static fields let WXEntryActivity know the app id and which object should get the
        // response, and it calls dealWXLogin on that object.
        WXEntryActivity.AppID = wxAPPID;
        WXEntryActivity.wxEntry = this;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxAPPID, true);
        // The app is registered with the same id before sendReq. The state value goes with the
        // request, and WeChat returns it in the response.
        api.registerApp(wxAPPID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login_ritao";
        api.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These request codes go to the QQ SDK's result handler. Any other code falls to the Weibo
        // branch.
        if (requestCode == 10103
                || requestCode == 10104
                || requestCode == 11101) {  // QQ SDK回调
            Tencent.handleResultData(data, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // If the JSON has no "openid", the identifier stays empty and the request is
                    // still sent.
                    String openId = "";
                    try {
                        openId = ((JSONObject) o).get("openid").toString();
                    } catch (JSONException ignored) {
                    }
                    // For QQ, the openid is the identifier sent with type 2.
                    BCHttpRequest2.getMemberInterface().thirdPartyLogin(new ThirdPartyLoginRequest(Login_QQ, openId))
                            .compose(HttpResponseHelper.getData())
                            .subscribe(new ProgressSubscribe<ThirdPartyLoginResponse>(mContext) {
                                @Override
                                protected void _onNext(ThirdPartyLoginResponse bean) {
                                    if (bean.getMemberGuid().compareTo(StringUtil.EmptyGuid) == 0) {
                                        //如果有没有这个用户，提示输入手机号码，同时携带ID
                                        Intent intent = new Intent(mContext, ThirdPartyLoginWithTelephoneActivity.class);
                                        intent.putExtra("ThirdPartyID", bean.getThirdPartyID()).putExtra("ThirdPartyType", Login_QQ);
                                        mContext.startActivity(intent);
                                    } else {
                                        SP.getInstance(mContext).saveMemberId(bean.getMemberGuid());
                                        showToast("登录成功！");
                                        startActivity(new Intent(mContext, MainActivity.class));
                                    }
                                }

                                @Override
                                protected void _onFail(FieldError error) {
                                    showToast(error.getMessage());
                                }
                            });
                }

                @Override
                public void onError(UiError uiError) {
                    showToast(uiError.errorMessage);
                }

                @Override
                public void onCancel() {
                    showToast("cancel");
                }
            });
        } else {  // 微博认证SDK回调
            // Only this request code is passed on, and only once weiboLogin has created the
            // handler.
            if (requestCode == 32973 && mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 描述: 登录
     */
    private void login() {
        // Both fields only need to be non-empty. There is no length or format check here.
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast("请输入密码");
            return;
        }
        BCHttpRequest2.getMemberInterface().memberLogin(new MemberLoginRequest(etMobile.getText().toString(),
                etPassword.getText().toString()))
                .compose(HttpResponseHelper.getData()).subscribe(new ProgressSubscribe<MemberLoginResponse>(mContext) {
            @Override
            protected void _onNext(MemberLoginResponse bean) {
                // isValue means the credentials were accepted. On rejection the screen stays open
                // so the user can try again.
                if (bean.isValue()) {
                    // A first login in the app goes to the reset screen without saving the member
                    // GUID.
                    if (bean.isNeedChangePassword()) {
                        //如果是第一次登录，则去修改密码界面
                        showToast("您是第一次在APP登录，请重置你的密码！");
                        startActivity(new Intent(mContext, ForgetPasswordActivity.class));

                    } else {
                        SP.getInstance(mContext).saveMemberId(bean.getMemberGuid());
                        showToast("登录成功！");
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                    // Both accepted branches close the login screen.
                    finish();
                } else {
                    showToast("登录失败！");
                }
            }

            @Override
            protected void _onFail(FieldError error) {
                showToast(error.getMessage());
            }
        });

    }

    @Override
    public void dealWXLogin(BaseResp baseResp) {
        // Only ERR_OK sends a request. Denied and cancelled responses fall out of the switch, and
        // the toast of errStr after the switch shows in every case.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The one-time authorization code from the auth response is the identifier sent
                // with type 1.
                String code = ((SendAuth.Resp) baseResp).code;
                BCHttpRequest2.getMemberInterface().thirdPartyLogin(new ThirdPartyLoginRequest(Login_Weixin, code))
                        .compose(HttpResponseHelper.getData())
                        .subscribe(new ProgressSubscribe<ThirdPartyLoginResponse>(mContext) {
                            @Override
                            protected void _onNext(ThirdPartyLoginResponse bean) {
                                if (bean.getMemberGuid().compareTo(StringUtil.EmptyGuid) == 0) {
                                    //如果有没有这个用户，提示输入手机号码，同时携带ID
                                    Intent intent = new Intent(mContext, ThirdPartyLoginWithTelephoneActivity.class);
                                    intent.putExtra("ThirdPartyID", bean.getThirdPartyID()).putExtra("ThirdPartyType", Login_Weixin);
                                    mContext.startActivity(intent);
                                } else {
                                    SP.getInstance(mContext).saveMemberId(bean.getMemberGuid());
                                    showToast("登录成功！");
                                    startActivity(new Intent(mContext, MainActivity.class));
                                }
                            }

                            @Override
                            protected void _onFail(FieldError error) {
                                showToast(error.getMessage());
                            }
                        });
                break;
        }
        showToast(baseResp.errStr);
    }
}

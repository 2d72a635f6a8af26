/*
 * Binds a third-party account to a mobile number. LoginActivity opens it with ThirdPartyID and
 * ThirdPartyType extras when the server reports no linked member. The user asks for a verification
 * code, then sends the type, ID, mobile number and code to thirdPartyLoginWithTelephone. A reply
 * with the empty member GUID shows the server's error message. Otherwise the GUID is stored with
 * SP and MainActivity opens.
 */
package com.bc.ritao.ui.LoginOrRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.u767bu5f55u6ce8u518c.RequestAuthorizationCodeRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.ThirdPartyLoginWithTelephoneRequest;
import com.bc.model.response.u767bu5f55u6ce8u518c.RequestAuthorizationCodeResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.ThirdPartyLoginResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.MainActivity;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.bc.widget.TopBarLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 描述: 绑定手机号码
 */
public class ThirdPartyLoginWithTelephoneActivity extends BaseActivity {
    private TopBarLayout topBar;
    private SimpleDraweeView sdvRegister;
    private EditText etMobile, etCode;
    private TextView tvCheckCode, tvRegister;
    /**
     * These defaults hold until onCreate reads the extras. getIntExtra falls back to 0 when the
     * extra is missing, and getStringExtra gives null.
     */
    private int thirdPartyType = 0;
    private String thirdPartyID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirdparty_login_with_telephone);
        initView();
        // The extras are read in onCreate but used only when the user submits, so their order
        // relative to initView does not matter.
        thirdPartyID = getIntent().getStringExtra("ThirdPartyID");
        thirdPartyType = getIntent().getIntExtra("ThirdPartyType", 0);
    }

    private void initView() {
        tvRegister = findViewById(R.id.tvRegister);
        etCode = findViewById(R.id.etCode);
        tvCheckCode = findViewById(R.id.tvCheckCode);
        etMobile = findViewById(R.id.etMobile);
        sdvRegister = findViewById(R.id.sdvRegister);
        topBar = findViewById(R.id.topBar);
        topBar.getLlRight().setOnClickListener(this);
        tvCheckCode.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvCheckCode:
                getCheckCode();
                break;
            case R.id.tvRegister:
                thirdPartyLoginWithTelephone();
                break;
            default:
                break;
        }
    }

    /**
     * 描述：获取验证码
     */
    private void getCheckCode() {
        // This is the same 11-character rule as registration. For example, a 10-character entry is
        // refused with no request sent.
        if (TextUtils.isEmpty(etMobile.getText().toString()) || etMobile.getText().toString().length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        BCHttpRequest2.getMemberInterface().requestAuthorizationCode(new RequestAuthorizationCodeRequest(
                etMobile.getText().toString())).compose(HttpResponseHelper.getData()).
                subscribe(new ProgressSubscribe<RequestAuthorizationCodeResponse>(mContext) {
                    @Override
                    protected void _onNext(RequestAuthorizationCodeResponse bean) {
                        // If the server did not send the code, its own message is shown instead.
                        if (bean.isSend()) {
                            showToast("验证码已发送");
                        } else {
                            showToast(bean.getMessage());
                        }

                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * 描述：绑定手机号码
     */
    private void thirdPartyLoginWithTelephone() {
        // Only the code is required here. The mobile number is sent as typed, so it relies on the
        // earlier code request having used the same field.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        // The type and ID are the values taken from the launching intent, so the server can link
        // this phone to that platform account.
        BCHttpRequest2.getMemberInterface().thirdPartyLoginWithTelephone(new ThirdPartyLoginWithTelephoneRequest(thirdPartyType, thirdPartyID, etMobile.getText().toString(), etCode.getText().toString())).
                compose(HttpResponseHelper.getData()).
                subscribe(new ProgressSubscribe<ThirdPartyLoginResponse>(mContext) {
                    @Override
                    protected void _onNext(ThirdPartyLoginResponse bean) {
                        // The empty GUID means the binding failed, and the reply's error message
                        // explains why.
                        if (bean.getMemberGuid().compareTo(StringUtil.EmptyGuid) == 0) {
                            showToast(bean.getErrorMessage());
                        } else {
                            // The member GUID is saved before MainActivity opens, the same as the
                            // direct third-party login path. This activity is not finished.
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
    public BasePresenter initPresenter() {
        return null;
    }
}

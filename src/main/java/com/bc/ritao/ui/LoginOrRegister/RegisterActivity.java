/*
 * Shows the registration screen. The user asks for a verification code for a mobile number, then
 * sends the mobile number, password and code to the member register call. On success it opens
 * LoginActivity and closes itself. The right part of the top bar goes back to login.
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
import com.bc.model.request.u767bu5f55u6ce8u518c.MemberRegisterRequest;
import com.bc.model.request.u767bu5f55u6ce8u518c.RequestAuthorizationCodeRequest;
import com.bc.model.response.u767bu5f55u6ce8u518c.MemberRegisterResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.RequestAuthorizationCodeResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.widget.TopBarLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 说明:注册页面
 */
public class RegisterActivity extends BaseActivity {
    private TopBarLayout topBar;
    private SimpleDraweeView sdvRegister;
    private EditText etMobile,etPassword,etCode;
    private ImageView ivEye;
    private TextView tvCheckCode,tvRegister;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    private void initView() {
        tvRegister=findViewById(R.id.tvRegister);
        ivEye=findViewById(R.id.ivEye);
        etPassword=findViewById(R.id.etPassword);
        etCode=findViewById(R.id.etCode);
        tvCheckCode=findViewById(R.id.tvCheckCode);
        etMobile=findViewById(R.id.etMobile);
        sdvRegister=findViewById(R.id.sdvRegister);
        topBar=findViewById(R.id.topBar);
        // All clickable views use this activity as their listener, and OnClick tells them apart by
        // id.
        topBar.getLlRight().setOnClickListener(this);
        tvCheckCode.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivEye.setOnClickListener(this);

    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.llRight://跳至登录
                // Login replaces this screen in the back stack, because finish() follows.
                startActivity(new Intent(mContext,LoginActivity.class));
                finish();
                break;
            case R.id.ivEye:
                //显示密码
                break;
            case  R.id.tvCheckCode://验证码
                getCheckCode();
                break;
            case  R.id.tvRegister://注册
                registerMember();
                break;
        }
    }

    /**
     * 描述：获取验证码
     */
    private void getCheckCode() {
        // The mobile number must be exactly 11 characters long. For example, a 10- or 12-character
        // entry is refused before any request. Only length is counted, not whether the characters
        // are digits.
        if(TextUtils.isEmpty(etMobile.getText().toString())||etMobile.getText().toString().length()!=11){
            showToast("请输入正确的手机号码");
            return;
        }
        BCHttpRequest2.getMemberInterface().requestAuthorizationCode(new RequestAuthorizationCodeRequest(
                etMobile.getText().toString())).compose(HttpResponseHelper.getData()).
                subscribe(new ProgressSubscribe<RequestAuthorizationCodeResponse>(mContext) {
                    @Override
                    protected void _onNext(RequestAuthorizationCodeResponse bean) {
                        // isSend reports whether the server sent the code. If not, the server's
                        // own message is shown.
                        if(bean.isSend()){
                            showToast("验证码已发送");
                        }else {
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
     * 描述：注册
     */
    private void registerMember() {
        // The checks run in this order: password present, password length, then code present. A
        // 5-character password is refused and a 6-character one passes. The mobile field is not
        // checked here, and its current text is sent as it is.
        if(TextUtils.isEmpty(etPassword.getText().toString())){
            showToast("请输入密码");
            return;
        }
        if(etPassword.getText().toString().length()<6){
            showToast("密码至少要6位");
            return;
        }
        if(TextUtils.isEmpty(etCode.getText().toString())){
            showToast("请输入验证码");
            return;
        }
        BCHttpRequest2.getMemberInterface().memberRegister(new MemberRegisterRequest(etMobile.getText().toString(),
                etPassword.getText().toString(),etCode.getText().toString())).compose(HttpResponseHelper.getData()).
                subscribe(new ProgressSubscribe<MemberRegisterResponse>(mContext) {
                    @Override
                    protected void _onNext(MemberRegisterResponse bean) {
                       // On success the login screen opens and this one finishes, so back does not
                       // return to registration. On failure the server's response text is shown
                       // and the form stays filled.
                       if(bean.isSucessful()){
                           startActivity(new Intent(mContext,LoginActivity.class));
                           showToast("注册成功");
                           finish();
                       }else {
                           showToast(bean.getResponse());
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
        // There is no presenter; requests go straight to the member interface.
        return null;
    }


}

/*
 * Lets a user reset a password by phone. A tap on the resend area asks the server to text a code
 * to the entered number. A tap on the next button checks the form and sends the code, new password
 * and number in one request. The form check only needs a non-empty code, not a code requested on
 * this screen. After a code is sent, a 60-second countdown hides the resend area, and the shared
 * isSent flag picks the label shown when it comes back. A successful reset opens the main screen.
 */
package com.bc.ritao.ui.LoginOrRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bc.model.FieldError;
import com.bc.model.request.u767bu5f55u6ce8u518c.RequestAuthorizationCodeRequest;
import com.bc.model.request.u91cdu7f6eu5bc6u7801.MemberResetPasswordRequest;
import com.bc.model.response.u767bu5f55u6ce8u518c.RequestAuthorizationCodeResponse;
import com.bc.model.response.u91cdu7f6eu5bc6u7801.MemberResetPasswordResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.MainActivity;
import com.bc.widget.TopBarLayout;

public class ForgetPasswordActivity extends BaseActivity {
    /**
     * Set to true once a code request is accepted; the countdown end handler reads it to choose
     * the button label.
     */
    private boolean isSent = false;
    private EditText etPassword2;
    private EditText etPassword1;
    private TextView tvSendCode;
    private TextView tvNext;
    private LinearLayout llResend;
    private LinearLayout llSendWait;
    private CountdownView countDownView;
    private EditText etCode;
    private EditText etMobile;
    private TopBarLayout topBar;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        etPassword2 = findViewById(R.id.etPassword2);
        etPassword1 = findViewById(R.id.etPassword1);
        tvSendCode = findViewById(R.id.tvSendCode);
        tvNext = findViewById(R.id.tvNext);

        // Only the next button and the resend area get click listeners. Both go to OnClick, which
        // tells them apart by reference, so the send-code label itself is not clickable.
        tvNext.setOnClickListener(this);

        llResend = findViewById(R.id.llResend);
        llResend.setOnClickListener(this);
        llSendWait = findViewById(R.id.llSendWait);
        countDownView = findViewById(R.id.countDownView);
        etCode = findViewById(R.id.etCode);
        etMobile = findViewById(R.id.etMobile);

        topBar = findViewById(R.id.topBar);
    }

    @Override
    public void OnClick(View v) {
        if (v == tvNext) {
            final String mobile = etMobile.getText().toString();
            String password1 = etPassword1.getText().toString();
            String password2 = etPassword2.getText().toString();
            String code = etCode.getText().toString();
            // Checks run in this order and stop at the first failure with a toast. For example, a
            // 10-digit number with an empty password reports only the number. The number must be
            // exactly 11 characters long; its content is not checked for digits.
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                showToast("请输入正确的手机号码");
                return;
            } else if (TextUtils.isEmpty(password1)) {
                showToast("请输入密码");
                return;
            } else if (password1.length() < 6) {
                showToast("密码至少6位");
                return;
            } else if (!password2.equals(password1)) {
                showToast("两次输入的密码不一致");
                return;
            } else if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            resetPassword(code, password1, mobile);
        } else if (v == llResend) {
            getCheckCode();
        }
    }

    /**
     * Hides the resend area, shows the waiting area and starts a 60000 ms (60 s) countdown. The
     * end listener set here swaps the two areas back.
     */
    private void startCountDown() {
        llSendWait.setVisibility(View.VISIBLE);
        llResend.setVisibility(View.GONE);
        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                //倒计时结束
                llSendWait.setVisibility(View.GONE);
                llResend.setVisibility(View.VISIBLE);
                if (isSent) {
                    tvSendCode.setText("重新发送");
                } else {
                    tvSendCode.setText("发送验证码");
                }
            }
        });
        countDownView.start(60000);
    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {

        // Uses the same 11-character rule as the reset form. The number is read from the field
        // again at each use, not kept in a variable.
        if (TextUtils.isEmpty(etMobile.getText().toString()) || etMobile.getText().toString().length() != 11) {
            showToast("请输入正确的手机号码");
        } else {
            BCHttpRequest2.getMemberInterface()
                    .requestAuthorizationCode(new RequestAuthorizationCodeRequest(etMobile.getText().toString()))
                    .compose(HttpResponseHelper.<RequestAuthorizationCodeResponse>getData())
                    .subscribe(new ProgressSubscribe<RequestAuthorizationCodeResponse>(mContext) {
                        @Override
                        protected void _onNext(RequestAuthorizationCodeResponse requestAuthorizationCodeResponse) {
                            // A delivered response can still report that no message was sent. Only
                            // isSend() true marks the code as sent and starts the countdown;
                            // otherwise the server message is shown and the resend area stays
                            // usable.
                            if (requestAuthorizationCodeResponse.isSend()) {
                                showToast("验证码已发送");
                                isSent = true;
                                startCountDown();
                            }else{
                                showToast(requestAuthorizationCodeResponse.getMessage());
                            }
                        }

                        @Override
                        protected void _onFail(FieldError e) {
                            showToast(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Sends code, password and mobile in that order to the MemberResetPasswordRequest constructor;
     * OnClick passes them in the same order after validation.
     */
    private void resetPassword(String authorizationCode, String password, String mobile) {
        BCHttpRequest2.getMemberInterface().resetPassword(new MemberResetPasswordRequest(authorizationCode, password, mobile))
                .compose(HttpResponseHelper.<MemberResetPasswordResponse>getData())
                .subscribe(new ProgressSubscribe<MemberResetPasswordResponse>(mContext) {

                    @Override
                    protected void _onNext(MemberResetPasswordResponse memberResetPasswordResponse) {
                        // On success the main screen is started but this activity is not finished,
                        // so it stays on the back stack. On failure the response text is shown.
                        if (memberResetPasswordResponse.isSucessful()){
                            showToast("密码重置成功！");
                            startActivity(new Intent(ForgetPasswordActivity.this,MainActivity.class));
                        }else {
                            showToast(memberResetPasswordResponse.getResponse());
                        }
                    }

                    @Override
                    protected void _onFail(FieldError e) {
                        showToast(e.getMessage());
                    }
                });
    }
}

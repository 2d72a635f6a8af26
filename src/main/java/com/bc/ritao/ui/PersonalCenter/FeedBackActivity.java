/*
 * Collects feedback text plus an optional phone number or e-mail and submits them with the member
 * id stored in SP. Pressing the top bar's right button copies both inputs into the content and
 * contact fields, then addFeedBack validates them and sends the request. On a true result the
 * screen shows a success toast and closes. Empty feedback is rejected locally with a toast and no
 * request.
 */
package com.bc.ritao.ui.PersonalCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.AddFeedBackRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.view.ClearEditText;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.bc.widget.TopBarLayout;

/**
 * 反馈意见
 */
public class FeedBackActivity extends BaseActivity {

    // 联系方式 || 邮箱
    private ClearEditText etContact;
    // 反馈内容
    private EditText etFeedBack;
    // 热点问题
    private TextView tvQuestions;
    // 头部
    private TopBarLayout topBar;

    // 反馈内容
    private String content;
    // 联系方式
    private String contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        initView();
    }

    private void initView() {
        // 联系方式
        etContact = findViewById(R.id.etContact);
        // 意见
        etFeedBack = findViewById(R.id.etFeedBack);
        // 热点问题
        tvQuestions = findViewById(R.id.tvQuestions);
        // 提交按钮
        topBar = findViewById(R.id.topBar);
        topBar.getLlRight().setOnClickListener(this);

        tvQuestions.setOnClickListener(this);
    }

    @Override
    public void OnClick(View v) {
        if (v.getId() == R.id.llRight) {

            // The text is read at click time into fields that addFeedBack uses, so these
            // assignments must happen before it is called.
            content = StringUtil.getTextViewString(etFeedBack);
            contact = StringUtil.getTextViewString(etContact);
            addFeedBack();
        }
    }


    /**
     * 功能描述:添加反馈
     */
    private void addFeedBack() {
        // Null or empty content stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }

        AddFeedBackRequest addFeedBackRequest = new AddFeedBackRequest();

        addFeedBackRequest.setContent(content);
        // The contact is set only when entered; otherwise the request leaves that field at its
        // default.
        if (!TextUtils.isEmpty(contact)) {
            addFeedBackRequest.setTelephoneOrEmail(contact);
        }
        addFeedBackRequest.setMemberGuid(SP.getInstance(mContext).getMemberId());

        BCHttpRequest2.getFeedBackInterface().addFeedBack(addFeedBackRequest)
                .compose(HttpResponseHelper.<AppBaseResponse>getData())
                .subscribe(new ProgressSubscribe<AppBaseResponse>(mContext, "正在提交...") {
                    @Override
                    protected void _onNext(AppBaseResponse appBaseResponse) {
                        // A false result keeps the screen open and shows no message.
                        if (appBaseResponse.isResult()) {
                            showToast("提交成功");
                            finish();
                        }

                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());
                    }
                });
    }


    /**
     * No presenter is returned; the request layer is called directly.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}

/*
 * Lets the member request a withdrawal: it receives the withdrawable amount from the opening
 * screen, lets the user copy it into the amount field with one tap, and on submit parses the
 * amount and sends it with the typed account to the tao center service. onCreate must run first
 * because it reads the extra and binds the views that OnClick uses. The server's answer is only
 * shown as a toast, whether the request succeeds or fails.
 */
package com.bc.ritao.ui.PersonalCenter.TaoCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.Money;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.ApplyMemberWithdrawerRequest;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.ApplyMemberWithdrawerResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.SP;

public class ApplyMemberWithdrawerActivity extends BaseActivity {

    private EditText etWithdrawerAccount = null;
    private EditText etWithdrawerMoney = null;
    private TextView tvWithdrawerAllMoney = null;
    private TextView tvWithdrawer = null;

    /**
     * Withdrawable amount passed in by the opening screen under the "TotalMoney" key;
     * getStringExtra yields null when that extra is absent. It is used only to prefill the amount
     * field.
     */
    private String TotalMoney = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_member_withdrawer);

        TotalMoney = getIntent().getStringExtra("TotalMoney");

        etWithdrawerAccount = findViewById(R.id.etWithdrawerAccount);
        etWithdrawerMoney = findViewById(R.id.etWithdrawerMoney);
        tvWithdrawerAllMoney = findViewById(R.id.tvWithdrawerAllMoney);
        tvWithdrawer = findViewById(R.id.tvWithdrawer);

        // Both views report to this activity, and OnClick tells them apart by view id.
        tvWithdrawerAllMoney.setOnClickListener(this);
        tvWithdrawer.setOnClickListener(this);
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvWithdrawerAllMoney:
                // This only fills the field; nothing is sent until the submit view is tapped.
                etWithdrawerMoney.setText(TotalMoney);
                break;
            case R.id.tvWithdrawer:
                Money money=new Money();
                // The amount sent is the one typed (or filled in by 全部提现), so it must be a plain
                // number string. An empty or non-numeric value is rejected with a message here.
                try {
                    money.setValue(Double.parseDouble(etWithdrawerMoney.getText().toString()));
                } catch (NumberFormatException e) {
                    showToast("请输入正确的提现金额");
                    // Leaves the switch so Withdrawer is never called; for example "" or "abc"
                    // stop here, while "12.5" becomes 12.5 and goes on.
                    break;
                }
                Withdrawer(etWithdrawerAccount.getText().toString(),money);
                break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 申请提现
     */
    private void Withdrawer(String WithdrawerAccount,Money WithdrawerMoney) {
        // Builds the request from the member id kept in SP, the account text exactly as typed and
        // the parsed amount, then subscribes to the result.
        BCHttpRequest2.getTaoCenterInterface().ApplyMemberWithdrawer(new ApplyMemberWithdrawerRequest(SP.getInstance(mContext).getMemberId(), WithdrawerAccount,WithdrawerMoney))
                .compose(HttpResponseHelper.<ApplyMemberWithdrawerResponse>getData())
                .subscribe(new ProgressSubscribe<ApplyMemberWithdrawerResponse>(mContext) {

                    @Override
                    protected void _onNext(ApplyMemberWithdrawerResponse data) {
                        // A delivered response can still report a refusal, so getIsSuccess decides
                        // between the fixed confirmation and the server's own error text.
                        if (data.getIsSuccess()){
                            showToast("提现申请已发送，请耐心等待审核！");
                        }else {
                            showToast(data.getErrorMessage());
                        }
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());
                    }
                });
    }
}

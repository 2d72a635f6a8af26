/*
 * Shows the amount of the order passed in the launching Intent, lists the payment methods the
 * server offers for its outTradeNo, and runs the one the user picks. onCreate calls
 * getPaymentMethod, which adds one PaymentView per method code; a tap on a row selects it, and a
 * tap on tvPay calls requestPayment, which passes the server's reply to the Tencent, Alipay or
 * FenretixPayUtil SDK according to the mode. When an SDK reports completion, mDialog is shown and
 * checkIfPaySuccess polls the server every two seconds through MyHandler until the order is paid
 * or the dialog is cancelled.
 */
package com.bc.ritao.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.Money;
import com.bc.model.request.u652fu4ed8.CheckPaymentRequest;
import com.bc.model.request.u652fu4ed8.GetPaymentMethodRequest;
import com.bc.model.request.u652fu4ed8.RequestPaymentRequest;
import com.bc.model.response.u652fu4ed8.CheckPaymentResponse;
import com.bc.model.response.u652fu4ed8.GetPaymentMethodResponse;
import com.bc.model.response.u652fu4ed8.RequestPaymentResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.third.pay.alipay.AliPayUtil_v3;
import com.bc.ritao.third.pay.alipay.PaySuccessListener;
import com.bc.ritao.ui.Order.MyOrderActivity;
import com.bc.ritao.ui.view.PaymentView;
import com.bc.ritao.wxapi.WXPayEntryActivity;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.util.SP;
import com.bc.widget.TopBarLayout;
import com.fenretix.sdk.FenretixPayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

import rx.schedulers.Schedulers;

public class PayMoneyActivity extends BaseActivity {
    /**
     * Static handle to the live screen; set in onCreate and set back to null by success, finishX,
     * onBackPressed and checkIfPaySuccess.
     */
    public static PayMoneyActivity instance=null;
    private TextView tvPay, tvMoney;
    private LinearLayout llPaymentList;
    private Money totalMoney;
    private ImageView imgReturn;
    private ProgressDialog mDialog;
    private MyHandler myHandler;
    /**
     * Set by MSG_PAY_CANCELLED; once true, pending recheck and success messages are ignored, so
     * polling stops and PaidActivity is not opened after the user has left.
     */
    private boolean cancelWaiting = false;
    /**
     * Message codes handled by MyHandler: a delayed poll, a confirmed payment, and the user
     * cancelling the confirmation dialog.
     */
    private static final int MSG_RECHECK_PAYMENT = 0X01;
    private static final int MSG_PAY_SUCCESS = 0X02;
    private static final int MSG_PAY_CANCELLED = 0X03;
    /**
     * outTradeNo comes from the Intent and goes into every request; requestPaymentGuid and
     * saleOrderGuid are filled by requestPayment and later read by polling and by success.
     */
    private String outTradeNo, requestPaymentGuid,saleOrderGuid;
    private TopBarLayout topPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        // Both extras may be absent; a null money only leaves the amount label unset, while
        // outTradeNo is passed into the requests as it is.
        totalMoney = (Money) getIntent().getSerializableExtra("money");
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        setContentView(R.layout.activity_pay_money);
        myHandler = new MyHandler(this);
        // mDialog must exist before any SDK callback or dealWXPay calls mDialog.show().
        initLoading();
        llPaymentList = findViewById(R.id.llPaymentList);
        tvPay = findViewById(R.id.tvPay);
        tvPay.setOnClickListener(this);
        tvMoney = findViewById(R.id.tvMoney);
        topPanel = findViewById(R.id.topPanel);
        if (totalMoney != null)
            tvMoney.setText(totalMoney.getMoneySymbol() + " " + RiTaoMoneyFormatter.format(totalMoney.getValue()));

        getPaymentMethod();
    }

    /**
     * Reached from MyHandler once the server reports the order paid: clears instance, closes this
     * screen and opens PaidActivity with the saleOrderGuid stored by requestPayment.
     */
    public void success() {
        instance=null;
        finish();
        Intent intent = new Intent(mContext, PaidActivity.class);
        intent.putExtra("saleOrderGuid",saleOrderGuid);
        startActivity(intent);
    }

    @Override
    public void finishX(View v) {
        instance=null;
        finish();
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
    }

    /**
     * Climbs the parent chain from the tapped view until it reaches the enclosing PaymentView, so
     * a tap on any child inside a payment row counts as a tap on that row.
     */
    private View findParent(View v) {
        if (v == null) return null;
        if (v instanceof PaymentView)
            return v;
        else
            return findParent((ViewGroup) v.getParent());
    }

    @Override
    public void OnClick(View v) {
        // tvPay pays with the last selected row; every other clicked view is treated as a tap
        // inside the payment list.
        if (v == tvPay) {
            if (selectedPaymentView != null)
                requestPayment(selectedPaymentView.getMode());
            else
                showToast("请选择支付方式");

        } else {
            // Each tap revisits every row: the row containing v is selected and all others are
            // deselected. selectedPaymentView is only replaced when a row matches. The cast relies
            // on the list being filled from PaymentView.getPaymentView.
            for (int i = 0; i < llPaymentList.getChildCount(); i++) {
                PaymentView payV = (PaymentView) llPaymentList.getChildAt(i);
                boolean isSelect = payV.equals(findParent(v));
                payV.Select(isSelect);
                if (isSelect)
                    selectedPaymentView = payV;
            }
        }
    }

    /**
     * Null until the user taps a row; OnClick checks it before requestPayment, and
     * requestPayment's callback reads its mode again to pick the SDK.
     */
    PaymentView selectedPaymentView = null;

    /**
     * Asks the server which method codes apply to outTradeNo and builds one PaymentView per code
     * in the order returned; failures only show the server's message.
     */
    private void getPaymentMethod() {
        BCHttpRequest2.getUserOrderInterface()
                .getPaymentMethod(new GetPaymentMethodRequest(outTradeNo))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<GetPaymentMethodResponse>(mContext) {
                    @Override
                    protected void _onNext(GetPaymentMethodResponse value) {
                        for (int i : value.getPaymentMethodCollection()) {
                            llPaymentList.addView(PaymentView.getPaymentView(mContext, i));
                        }
                        // Listeners are attached after all rows exist; their clicks reach
                        // OnClick's row-selection branch.
                        for (int i = 0; i < llPaymentList.getChildCount(); i++) {
                            llPaymentList.getChildAt(i).setOnClickListener(PayMoneyActivity.this);
                        }
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        PayMoneyActivity.this.showToast(fieldError.getMessage());
                    }
                });
    }

    /**
     * Registers a payment attempt for outTradeNo with the stored member id and the chosen mode;
     * the reply carries the guids used for polling and the parameters each SDK needs.
     */
    private void requestPayment(int mode) {
        BCHttpRequest2.getUserOrderInterface()
                .requestPayment(new RequestPaymentRequest(SP.getInstance(mContext).getMemberId(), mode, outTradeNo))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<RequestPaymentResponse>(mContext) {
                    @Override
                    protected void _onNext(RequestPaymentResponse response) {
                        Log.d(TAG, "_onNext: ");
                        // The guids are stored before the result check, so even a refused attempt
                        // replaces earlier values.
                        requestPaymentGuid = response.getRequestPaymentGuid();
                        saleOrderGuid=response.getSaleOrderGuid();
                        if (!response.isResult()) {
                            showToast(response.getErrorMessage());
                            return;
                        }
                        // An exception while setting up any SDK is shown as a toast instead of
                        // leaving the callback.
                        try {
                            // 2、9：微信支付；1、7：支付宝；4：易汇金
                            switch (selectedPaymentView.getMode()) {
                                case 2:
                                case 9: {
                                    String appID = response.getAppId();
                                    String partnerId = response.getPartnerId();
                                    String prepayId = response.getPrepayId();
                                    String nonceStr = response.getNonceStr();
                                    String timeStamp = response.getTimeStamp();
                                    String sign = response.getSign();

                                    // The app id is also kept in a static on WXPayEntryActivity
                                    // before the SDK is called.
                                    WXPayEntryActivity.AppID = appID;
                                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, appID, false);
                                    api.registerApp(appID);
                                    PayReq request = new PayReq();
                                    request.appId = appID;
                                    request.partnerId = partnerId;
                                    request.prepayId = prepayId;
                                    // Fixed package value of the Tencent app-pay request; the
                                    // other fields are copied from the server's signed reply
                                    // without change.
                                    request.packageValue = "Sign=WXPay";
                                    request.nonceStr = nonceStr;
                                    request.timeStamp = timeStamp;
                                    request.sign = sign;
                                    // sendReq returning false means the request was not handed on;
                                    // no polling starts then, because polling for this mode only
                                    // begins in dealWXPay.
                                    if (!api.sendReq(request)) {
                                        showToast("FALSE");
                                    }
                                    break;
                                }
                                case 1:
                                case 7: {
                                    final AliPayUtil_v3 aliPayUtil_v3 = new AliPayUtil_v3(PayMoneyActivity.this);
                                    // The Alipay helper calls refresh when it finishes; only then
                                    // is the confirmation dialog shown and polling started.
                                    aliPayUtil_v3.setOnPayStateListener(new PaySuccessListener() {
                                        @Override
                                        public void refresh() {
                                            mDialog.show();
                                            checkIfPaySuccess();
                                        }
                                    });
                                    // The order string comes from the server as is; this screen
                                    // builds none of the Alipay parameters itself.
                                    aliPayUtil_v3.startToPay(response.getOrderString());
                                    break;
                                }
                                case 4: {
                                    String merchOrder = response.getOrderString();
                                    String payUrl = response.getCallbackUrl();
                                    if (!response.isResult()) {
                                        showToast(response.getErrorMessage());
                                    } else {
                                        // The Fenretix SDK is only started when the server returned
                                        // an order string.
                                        if (!merchOrder.isEmpty()) {
                                            FenretixPayUtil pay = FenretixPayUtil.getInstance((Activity) mContext);
                                            // The SDK reports through this Handler: what 0 starts
                                            // the same confirmation polling, any other code is
                                            // shown in a toast.
                                            pay.registerHandleCallback(new Handler() {
                                                @Override
                                                public void handleMessage(Message msg) {
                                                    super.handleMessage(msg);
                                                    if (msg.what == 0) {
                                                        mDialog.show();
                                                        checkIfPaySuccess();
                                                    } else {
                                                        showToast("error: " + msg.what);
                                                    }
                                                }
                                            });

                                            pay.pay(merchOrder, payUrl);
                                        }
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }


                        } catch (Exception e) {
                            PayMoneyActivity.this.showToast(e.getMessage());
                        }
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        PayMoneyActivity.this.showToast(fieldError.getMessage());
                    }
                });

    }

    /**
     * Maps a Tencent result code to the next step: 0 starts server polling, -1 and -2 only show
     * failure or cancel toasts, other codes are ignored. A code of 0 does not mark the order paid;
     * checkIfPaySuccess waits for the server to confirm.
     */
    public void dealWXPay(int errCode) {
        switch (errCode) {
            case 0:
                mDialog.show();
                checkIfPaySuccess();
                break;
            case -1:
                showToast("支付失败");
                break;
            case -2:
                showToast("支付取消");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen, after which the order list is opened on index
        // 1.
        super.onBackPressed();
        instance=null;
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
    }

    /**
     * Asks the server whether this attempt is paid. The call runs and is observed on the io
     * scheduler, so results go through myHandler to reach the main thread. Paid sends
     * MSG_PAY_SUCCESS; unpaid, a server failure or a transport error each schedule
     * MSG_RECHECK_PAYMENT 2000 ms later, so for example three unpaid replies followed by a paid
     * one take about six seconds plus request time.
     */
    private void checkIfPaySuccess() {
        // instance is cleared as soon as confirmation polling begins.
        instance=null;
        BCHttpRequest2.getUserOrderInterface()
                .checkPaymentState(new CheckPaymentRequest(SP.getInstance(mContext).getMemberId(),
                        requestPaymentGuid, outTradeNo))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseSubscribe<CheckPaymentResponse>(mContext) {
                    @Override
                    protected void _onNext(CheckPaymentResponse value) {
                        if (value.isPaid()) {
                            myHandler.sendEmptyMessage(MSG_PAY_SUCCESS);
                        } else {
                            myHandler.sendEmptyMessageDelayed(MSG_RECHECK_PAYMENT, 2 * 1000L);
                        }
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        myHandler.sendEmptyMessageDelayed(MSG_RECHECK_PAYMENT, 2 * 1000L);
                    }

                    @Override
                    public void onError(Throwable e) {
                        myHandler.sendEmptyMessageDelayed(MSG_RECHECK_PAYMENT, 2 * 1000L);
                    }
                });

    }

    /**
     * Builds the cancelable confirmation dialog; cancelling it posts MSG_PAY_CANCELLED, which
     * stops polling and closes the screen.
     */
    private void initLoading() {
        mDialog = new ProgressDialog(mContext);
        mDialog.setMessage("支付结果确认中");
        mDialog.setCancelable(true);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                myHandler.sendEmptyMessage(MSG_PAY_CANCELLED);
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Holds the activity weakly, so queued delayed rechecks do not keep a finished activity alive;
     * messages arriving after it has been collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<PayMoneyActivity> weakReference;

        public MyHandler(PayMoneyActivity activity) {
            this.weakReference = new WeakReference<PayMoneyActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayMoneyActivity instance = weakReference.get();
            if (instance != null) {
                switch (msg.what) {
                    case MSG_RECHECK_PAYMENT: {
                        // A recheck queued before cancellation ends here instead of sending
                        // another request.
                        if (instance.cancelWaiting) break;
                        instance.checkIfPaySuccess();
                        break;
                    }
                    case MSG_PAY_SUCCESS:
                        // A success reply that arrives after cancellation is ignored, so the user
                        // is not taken to PaidActivity after leaving.
                        if (instance.cancelWaiting) break;
                        instance.mDialog.dismiss();
                        instance.cancelWaiting = false;
                        instance.showToast("支付成功");
                        instance.success();
                        break;
                    case MSG_PAY_CANCELLED:
                        instance.mDialog.dismiss();
                        // The flag is set before finish so poll replies still in flight turn into
                        // ignored messages.
                        instance.cancelWaiting = true;
                        instance.showToast("支付结果确认中");
                        instance.finish();
                        break;
                }
            }
        }
    }

    /**
     * 后台发送 POST 请求
     */
    private class ServiceAysnTask extends AsyncTask<Object, Object, String> {
        private Context context;

        /**
         * Replaces the activity's mDialog with a new plain ProgressDialog, which onPreExecute
         * shows and onPostExecute cancels and then sets to null.
         */
        public ServiceAysnTask(Context context) {
            this.context = context;
            mDialog = new ProgressDialog(mContext);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if ((mDialog != null) && !mDialog.isShowing()) {
                mDialog.show();
            }
        }

        @Override
        protected String doInBackground(Object... params) {
            // params[0] is the URL and params[1] the request body; both must be Strings or the
            // casts throw.
            return sendPost((String) params[0], (String) params[1]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                // Cancelling and clearing the dialog happens inside try so a failure here is only
                // printed.
                if ((mDialog != null) && mDialog.isShowing()) {
                    mDialog.cancel();
                }
                mDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends param as the body of a request to url with a vendor JSON content type and joins
         * the reply lines without their line breaks. Any exception is printed and whatever was
         * read so far is returned, which is the empty string if nothing was read.
         */
        public String sendPost(String url, String param) {
            PrintWriter out = null;
            BufferedReader in = null;
            String result = "";
            try {
                URL realUrl = new URL(url);
                // 打开和URL之间的连接
                URLConnection conn = realUrl.openConnection();
                // 设置通用的请求属性
                conn.setRequestProperty("content-type", "application/vnd.fenretix-v1.0+json");
                // 发送POST请求必须设置如下两行
                conn.setDoOutput(true);
                conn.setDoInput(true);
                // 获取URLConnection对象对应的输出流
                out = new PrintWriter(conn.getOutputStream());
                // 发送请求参数
                out.print(param);
                // flush输出流的缓冲
                out.flush();
                // 定义BufferedReader输入流来读取URL的响应
                in = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    result += line;
                }
            } catch (Exception e) {
                System.out.println("发送 POST 请求出现异常！" + e);
                e.printStackTrace();
            }
            //使用finally块来关闭输出流、输入流
            finally {
                // Each stream is closed only if it was opened; an IOException while closing is
                // printed and the result is still returned.
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return result;
        }
    }
}

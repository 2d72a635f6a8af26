/*
 * A selectable payment-method row with an icon, title, subtitle and radio button, plus the integer
 * mode codes for each method. getPaymentView maps a mode to a preset row and returns null for
 * codes without a preset. Callers read the method back with getMode and set the radio state with
 * Select. A click listener is attached to both the row and its radio button.
 */
package com.bc.ritao.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bc.ritao.R;

public class PaymentView extends LinearLayout {
    private int headerIconId;
    private String title;
    private String subTitle;
    private int mode;
    private RadioButton rbSelect;

    /**
     * Each row stores one of these codes and returns it from getMode. Only Alipay, Weixin,
     * Fenretix, AlipayGlobal and WeixinGlobal have factories, so None, QQ, VirtualPayment and
     * Other make getPaymentView return null.
     */
    public static final int None = 0;
    public static final int Alipay = 1;  //支付宝
    public static final int Weixin = 2;  //微信
    public static final int QQ = 3;  //qq
    public static final int Fenretix = 4;  //易汇金
    public static final int AlipayGlobal = 7;  //支付宝（全球）
    public static final int WeixinGlobal = 9;  //微信（全球）
    public static final int VirtualPayment = 98;  //虚拟货币  电子钱包
    public static final int Other = 99;


    /**
     * For example, mode 7 returns the global Alipay row and mode 3 falls to default and returns
     * null. Callers must check for null before adding the view.
     */
    public static PaymentView getPaymentView(Context context, int mode) {
        switch (mode) {
            case Alipay:
                return getZhifubao(context);
            case Weixin:
                return getWeixin(context);
            case Fenretix:
                return getFenretix(context);
            case AlipayGlobal:
                return getAliPayGlobal(context);
            case WeixinGlobal:
                return getWeixinGlobal(context);
            default:
                return null;
        }
    }

    /**
     * The global rows use the same icon and text as the domestic ones and differ only in the
     * stored mode, so users cannot tell them apart on screen.
     */
    public static PaymentView getAliPayGlobal(Context context) {
        return new PaymentView(context, AlipayGlobal, R.drawable.pay_zhifubao, "支付宝", "支付宝支付，更快捷，更方便");
    }


    public static PaymentView getWeixin(Context context) {
        return new PaymentView(context, Weixin, R.drawable.pay_weixin, "微信支付", "亿万用户的选择，更快更安全");
    }

    public static PaymentView getWeixinGlobal(Context context) {
        return new PaymentView(context, WeixinGlobal, R.drawable.pay_weixin, "微信支付", "亿万用户的选择，更快更安全");
    }

    public static PaymentView getZhifubao(Context context) {
        return new PaymentView(context, Alipay, R.drawable.pay_zhifubao, "支付宝", "支付宝支付，更快捷，更方便");
    }

    public static PaymentView getFenretix(Context context) {
        return new PaymentView(context, Fenretix, R.drawable.pay_fenretix, "易汇金", "科技服务，让商业更简单");
    }


    /**
     * Only mode is kept in a field. The icon and text go straight into the inflated row, so the
     * headerIconId, title and subTitle fields stay unset. The row is inflated without a parent and
     * added as this layout's only child.
     */
    public PaymentView(Context context, int mode, int headerIconId, String title, String subTitle) {
        super(context);
        this.mode = mode;
        LinearLayout llRoot = (LinearLayout) LinearLayout.inflate(context, R.layout.item_payment_selection, null);
        ImageView imgHeaderIcon = llRoot.findViewById(R.id.imgHeaderIcon);
        TextView tvTitle = llRoot.findViewById(R.id.tvTitle);
        TextView tvSubtitle = llRoot.findViewById(R.id.tvSubtitle);
        rbSelect = llRoot.findViewById(R.id.rbSelect);
        imgHeaderIcon.setImageResource(headerIconId);
        tvTitle.setText(title);
        tvSubtitle.setText(subTitle);
        this.addView(llRoot);
    }


    public int getMode() {
        return mode;
    }

    /**
     * Sets this row's radio button only. It does not clear other rows, so the caller must uncheck
     * the rest to keep a single choice.
     */
    public void Select(boolean select) {
        rbSelect.setChecked(select);
    }

    /**
     * The radio button is a separate clickable view that would take taps on itself, so the same
     * listener goes on it too. The View passed to the listener may therefore be the RadioButton,
     * not this PaymentView.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        rbSelect.setOnClickListener(l);
    }
}

/*
 * Subscriber that shows a modal progress dialog from onStart and closes it through an unsubscribe
 * hook. The public constructors all lead to the private one, which defaults the message to 加载中...
 * and showLoading to true.
 */
package com.bc.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * 请求期间显示进度对话框的订阅者
 */
public abstract class ProgressSubscribe<T> extends BaseSubscribe<T> {

    private final Context context;
    private final String message;
    private final boolean showLoading;

    public ProgressSubscribe(Context context) {
        this(context, "加载中...", true);
    }

    public ProgressSubscribe(Context context, String message) {
        this(context, message, true);
    }

    public ProgressSubscribe(Context context, boolean showLoading) {
        this(context, "加载中...", showLoading);
    }

    private ProgressSubscribe(Context context, String message, boolean showLoading) {
        super(context);
        this.context = context;
        this.message = message;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart() {
        // ProgressDialog needs a live Activity window, so any other Context, or an Activity that
        // is finishing, runs the request with no dialog.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            // Indeterminate and not cancelable, so Back cannot dismiss it while the request is
            // still running.
            final ProgressDialog dialog = ProgressDialog.show(context, null, message, true, false);
            // 请求结束(完成, 出错或取消)时关闭
            add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    dialog.dismiss();
                }
            }));
        }
    }
}

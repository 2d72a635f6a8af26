/*
 * Runnable that carries a page's dialog notice and, when run, applies it to the payment activity's
 * dialog fields and its close button.
 */
package com.fenretix.sdk;

import android.view.View;

/**
 * 页面通过 androidInterface.setShowDialog(id, type) 告知它的对话框打开 ("open") 或关闭 ("close"):
 * 打开时记下 dialogId (返回键先关闭它) 并隐藏关闭按钮, 关闭后按钮 (有图标且可关闭时) 重新显示
 */
class ShowDialogRunnable implements Runnable {

    private final FenretixPayActivity activity;
    private final String id;
    private final String type;

    ShowDialogRunnable(FenretixPayActivity.WebAppInterface webAppInterface, String id, String type) {
        this.activity = webAppInterface.activity();
        this.id = id;
        this.type = type;
    }

    @Override
    public void run() {
        // A type other than "open" or "close" changes nothing.
        if ("open".equals(type)) {
            activity.dialogId = id;
            activity.dialogVisible = true;
            activity.closeButton.setVisibility(View.GONE);
        } else if ("close".equals(type)) {
            activity.dialogVisible = false;
            // Closing leaves dialogId as it was. The button returns only when closing is allowed
            // and the button has an icon.
            if (activity.canClose && activity.closeButton.getDrawable() != null) {
                activity.closeButton.setVisibility(View.VISIBLE);
            }
        }
    }
}

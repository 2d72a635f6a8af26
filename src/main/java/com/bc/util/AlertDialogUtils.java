/*
 * Shows a list dialog for picking a photo source and reports the choice through the onClickResult
 * given to the constructor.
 */
package com.bc.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 选择对话框
 */
public class AlertDialogUtils {

    /**
     * 选择结果
     */
    public interface onClickResult {
        void onResult(Object object);
    }

    private Context context;
    private onClickResult result;

    public AlertDialogUtils(Context context, onClickResult result) {
        this.context = context;
        this.result = result;
    }

    /**
     * 选择图片来源: 结果 1 为拍照, 2 为从相册选择
     */
    public void ShowPhoto() {
        new AlertDialog.Builder(context)
                .setTitle("选择图片")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the 0-based item index, so +1 maps it to 1 or 2, boxed as an
                        // Integer. The cancel button has no listener, so cancelling never calls
                        // onResult.
                        result.onResult(which + 1);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

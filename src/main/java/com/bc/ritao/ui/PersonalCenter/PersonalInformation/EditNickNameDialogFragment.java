/*
 * A dialog with a single-line text field: 确定 passes the trimmed text to the listener set with
 * setOnEditNickNameConfirmListener, and 取消 just closes it.
 */
package com.bc.ritao.ui.PersonalCenter.PersonalInformation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

/**
 * 修改昵称的对话框: 确定时把输入的昵称交给 OnEditNickNameConfirmListener
 */
public class EditNickNameDialogFragment extends DialogFragment {

    public interface OnEditNickNameConfirmListener {
        void onConfirmNickName(String nickName);
    }

    /**
     * Kept only in this field. While it is null, 确定 closes the dialog without passing the text on.
     */
    private OnEditNickNameConfirmListener onEditNickNameConfirmListener;

    public void setOnEditNickNameConfirmListener(OnEditNickNameConfirmListener onEditNickNameConfirmListener) {
        this.onEditNickNameConfirmListener = onEditNickNameConfirmListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new field is built for each dialog and captured by the button listener, so the text
        // read is this dialog's.
        final EditText etNickName = new EditText(getActivity());
        etNickName.setHint("请输入昵称");
        etNickName.setSingleLine();
        return new AlertDialog.Builder(getActivity())
                .setTitle("修改昵称")
                .setView(etNickName)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onEditNickNameConfirmListener != null) {
                            // Trimming removes spaces at both ends, so "  Tom " becomes "Tom".
                            // Blank input is passed as an empty string.
                            onEditNickNameConfirmListener.onConfirmNickName(etNickName.getText().toString().trim());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}

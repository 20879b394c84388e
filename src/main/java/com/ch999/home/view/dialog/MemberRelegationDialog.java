/*
 * Shows the content of MemberRelegationData in an alert dialog with one button. A listener set
 * before show runs when that button is tapped.
 */
package com.ch999.home.view.dialog;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import com.ch999.home.model.bean.MemberRelegationData;

/** Tells the member of a level change. */
public class MemberRelegationDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final Context context;
    private final MemberRelegationData data;
    private OnConfirmListener listener;

    public MemberRelegationDialog(Context context, MemberRelegationData data) {
        this.context = context;
        this.data = data;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("会员等级变更")
                .setMessage(data.getContent())
                .setPositiveButton("我知道了", (d, w) -> {
                    // With no listener, the tap only closes the dialog.
                    if (listener != null) listener.onConfirm();
                })
                .show();
    }
}

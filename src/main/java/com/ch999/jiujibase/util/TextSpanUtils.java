package com.ch999.jiujibase.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ch999.jiujibase.model.DialogBean;

/** Screen sizes and the server-described confirm dialog. */
public final class TextSpanUtils {
    private TextSpanUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Bottom dialogs take at most 70 % of the screen height. */
    public static int getDialogHeight(Context context) {
        return (int) (getScreenHeight(context) * 0.7f);
    }

    public static AlertDialog showDialog(Context context, DialogBean bean,
                                         DialogInterface.OnClickListener confirm,
                                         DialogInterface.OnClickListener cancel) {
        if (bean == null) {
            return null;
        }
        String ok = bean.getConfirmText() == null || bean.getConfirmText().isEmpty() ? "确定" : bean.getConfirmText();
        String no = bean.getCancelText() == null || bean.getCancelText().isEmpty() ? "取消" : bean.getCancelText();
        return new AlertDialog.Builder(context)
                .setTitle(bean.getTitle())
                .setMessage(bean.getContent())
                .setPositiveButton(ok, confirm)
                .setNegativeButton(no, cancel)
                .show();
    }
}

package com.ch999.commonUI;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

/** Toasts and simple dialogs. */
public class CommonToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccess(Activity activity, String msg) {
        show(activity, msg);
    }

    public static void showError(Activity activity, String msg) {
        show(activity, msg);
    }

    public static AlertDialog showDialog(Context context, String title, String msg, String positive, String negative,
                                         boolean cancelable, DialogInterface.OnClickListener onPositive,
                                         DialogInterface.OnClickListener onNegative) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative)
                .setCancelable(cancelable)
                .show();
    }

    /** The style argument is kept for callers; the view sets the look. */
    public static CustomViewDialog createCustomViewDialog(Context context, View view, int style, int width, int height) {
        return new CustomViewDialog(context, view, width, height);
    }
}

package com.ch999.commonUI;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/** The app's toasts and simple dialogs. */
public class CommonToast {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A dialog with OK and cancel buttons; a null button text leaves that button out. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message,
            String okText, String cancelText, boolean cancelable,
            DialogInterface.OnClickListener okListener,
            DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (okText != null) builder.setPositiveButton(okText, okListener);
        if (cancelText != null) builder.setNegativeButton(cancelText, cancelListener);
        return builder.show();
    }

    /** A dialog with a single OK button. */
    public static AlertDialog showOkDialog(Context context, String message, String okText,
            boolean cancelable, DialogInterface.OnClickListener okListener) {
        return showConfirmDialog(context, null, message, okText, null, cancelable, okListener, null);
    }
}

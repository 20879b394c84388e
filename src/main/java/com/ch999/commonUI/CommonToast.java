/*
 * Static helpers for short toasts, a self-closing message dialog and AlertDialogs. The success,
 * error, tip and toast variants all lead to show, which does nothing for a null context. The
 * dialog helpers lead to showConfirmDialog, which builds and shows the dialog and returns it.
 */
package com.ch999.commonUI;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/** The app's toasts and simple dialogs. */
public class CommonToast {

    /**
     * A null context is ignored quietly, so the helpers that lead here can be called from a
     * detached screen.
     */
    public static void show(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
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
        // The argument order is the same as showConfirmDialog, so this is a direct pass-through.
        return showConfirmDialog(context, title, msg, positive, negative, cancelable, onPositive, onNegative);
    }

    public static CustomViewDialog createCustomViewDialog(Context context, View view, int style, int width, int height) {
        // The width and height go through the constructor, which stores them as pixels without dp
        // conversion. The animation style takes effect when the dialog is shown.
        CustomViewDialog dialog = new CustomViewDialog(context, view, width, height);
        dialog.setAnimationStyle(style);
        return dialog;
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showTip(Context context, String message) {
        show(context, message);
    }

    /** The message in a small dialog that closes itself after two seconds. */
    public static CustomViewDialog showCustomToastDilaog(Context context, String message) {
        // This returns null for a null context, so callers must check the result before using it.
        if (context == null) return null;
        CustomViewDialog dialog = new CustomViewDialog(context);
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 32, 48, 32);
        dialog.setCustomView(text);
        dialog.show();
        // The dismiss is posted on the text view 2000 ms after showing. The isShowing check covers
        // a dialog that was already closed by the user or the caller.
        text.postDelayed(() -> {
            if (dialog.isShowing()) dialog.dismiss();
        }, 2000);
        return dialog;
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
        // A null button text leaves the button out, so passing null for both gives a dialog with
        // no buttons.
        if (okText != null) builder.setPositiveButton(okText, okListener);
        if (cancelText != null) builder.setNegativeButton(cancelText, cancelListener);
        // show() creates and displays the dialog, and the returned instance can be dismissed
        // later.
        return builder.show();
    }

    /** A dialog with a single OK button. */
    public static AlertDialog showOkDialog(Context context, String message, String okText,
            boolean cancelable, DialogInterface.OnClickListener okListener) {
        // There is no title, and the null cancel text drops the negative button.
        return showConfirmDialog(context, null, message, okText, null, cancelable, okListener, null);
    }
}

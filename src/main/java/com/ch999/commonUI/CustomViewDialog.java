package com.ch999.commonUI;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/** A dialog showing a given view at a given size. */
public class CustomViewDialog {

    private final Dialog dialog;

    public CustomViewDialog(Context context, View view, int width, int height) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) dialog.getWindow().setLayout(width, height);
    }

    public void setGravity(int gravity) {
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(gravity);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}

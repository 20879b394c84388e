package com.ch999.commonUI;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** Wraps a Dialog that shows one custom view at a given size and gravity. */
public class CustomViewDialog {
    private final Context mContext;
    private Dialog dialog;
    private View customView;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity;

    public CustomViewDialog(Context context) {
        this.mContext = context;
    }

    public void setDialogWidth(int width) {
        this.width = width;
    }

    public void setDialogHeight(int height) {
        this.height = height;
    }

    /** 0 keeps the window's default (centred) placement. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCustomView(View view) {
        this.customView = view;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void create() {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(customView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(width, height);
            if (gravity != 0) {
                window.setGravity(gravity);
            }
        }
    }

    public void show() {
        if (dialog == null) {
            create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

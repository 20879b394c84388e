package com.ch999.commonUI;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows a caller's view, with the window's size (px), gravity, padding and
 * animation set before it is shown.
 */
public class CustomViewDialog {
    private final Dialog dialog;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private int gravity;
    private int padding;
    private int animationStyle;

    public CustomViewDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCustomView(View view) {
        dialog.setContentView(view);
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void show() {
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(padding, padding, padding, padding);
        window.setWindowAnimations(animationStyle);
        window.setLayout(width, height);
        window.setGravity(gravity);
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }
}

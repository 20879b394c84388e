/*
 * A dialog that holds one custom view, with its window size, gravity, padding and animation kept
 * in fields. Window changes apply in applyWindow, which runs on create and again on every show.
 * Setters called at any point before show therefore take effect. Size can be given in dp through
 * setWidth and setHeight, or in pixels through setDialogWidth and setDialogHeight.
 */
package com.ch999.commonUI;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog showing one custom view, with the size, gravity, padding and animation set before it
 * is shown.
 */
public class CustomViewDialog extends Dialog {
    /**
     * The width and height default to wrap-content, and they are pixels or a layout-params
     * constant.
     */
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * A gravity of 0 means the window gravity is left as it is.
     */
    private int gravity;
    private int padding;
    private int animationStyle;

    public CustomViewDialog(Context context) {
        super(context);
        // The window feature has to be requested before any content is set, and the constructor
        // that takes a view relies on this running first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public CustomViewDialog(Context context, View view, int width, int height) {
        this(context);
        setCustomView(view);
        this.width = width;
        this.height = height;
    }

    public void setCustomView(View view) {
        setContentView(view);
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /** The width in dp, as FinanceUtils.showCustomDialog hands it; setDialogWidth takes pixels. */
    public void setWidth(int width) {
        // For example, setWidth(300) on density 2.0 stores 600 px. Values are rounded by dip2px.
        this.width = UITools.dip2px(getContext(), width);
    }

    /** The height in dp; setDialogHeight takes pixels. */
    public void setHeight(int height) {
        this.height = UITools.dip2px(getContext(), height);
    }

    public void setDialogWidth(int width) {
        this.width = width;
    }

    public void setDialogHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void create() {
        super.create();
        applyWindow();
    }

    private void applyWindow() {
        Window window = getWindow();
        // The same padding is applied on all four sides of the decor view.
        window.getDecorView().setPadding(padding, padding, padding, padding);
        window.setWindowAnimations(animationStyle);
        window.setLayout(width, height);
        if (gravity != 0) window.setGravity(gravity);
    }

    @Override
    public void show() {
        // Applying again here picks up changes made after create, because create runs only once
        // per dialog.
        applyWindow();
        super.show();
    }

    public Dialog getDialog() {
        return this;
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    public void setOnDismissCallback(Function0<Unit> callback) {
        // Dialog keeps one dismiss listener, so this replaces any listener set earlier.
        setOnDismissListener(dialog -> callback.invoke());
    }
}

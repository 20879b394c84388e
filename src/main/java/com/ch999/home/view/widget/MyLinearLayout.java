package com.ch999.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The layout behind the header's float-product banner. */
public class MyLinearLayout extends LinearLayout {

    /**
     * Behaves as a plain LinearLayout; this constructor is the one used when inflating from XML.
     */
    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

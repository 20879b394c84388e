package com.ch999.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.scwang.smart.refresh.header.ClassicsHeader;

/** The pull-down header, whose release text the home screen sets. */
public class CustomClassicHeader extends ClassicsHeader {

    public CustomClassicHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the text ClassicsHeader shows while a release would refresh.
     */
    public void setTextRelease(String text) {
        mTextRelease = text;
    }
}

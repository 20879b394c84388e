package com.ch999.jiujibase.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text with an icon drawn after it at a given square size. */
public class TextImageView extends AppCompatTextView {
    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Drawable icon, int size) {
        if (icon != null) {
            icon = icon.mutate();
            icon.setBounds(0, 0, size, size);
        }
        setCompoundDrawables(null, null, icon, null);
    }
}

/*
 * A vertical, centred layout holding an image above a line of text. Both children are created in
 * the constructor, and callers set the image, text and image size through setters.
 */
package com.ch999.commonUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An image above a line of text, shown where a list has nothing to show. */
public class EmptyFlagView extends LinearLayout {
    private final ImageView image;
    private final TextView description;

    /**
     * The only constructor takes attributes, so the view is meant for XML layouts.
     */
    public EmptyFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image is added before the text, so it sits above the text.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        description = new TextView(context);
        description.setGravity(Gravity.CENTER);
        addView(image);
        addView(description);
    }

    public void setFlagSrc(int resId) {
        image.setImageResource(resId);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public String getDescription() {
        return description.getText().toString();
    }

    /**
     * This replaces the image's layout params. Sizes are in pixels or are a LayoutParams constant
     * such as WRAP_CONTENT.
     */
    public void setImageSize(int width, int height) {
        LayoutParams params = new LayoutParams(width, height);
        image.setLayoutParams(params);
    }
}

/*
 * A text view that starts with a bold typeface. setPaintStrokeWidth thickens the glyphs further by
 * stroking their outlines, and a width of 0 or less goes back to fill only.
 */
package com.ch999.jiujibase.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text weight is set by a stroke width. */
public class CustomBoldTextView extends AppCompatTextView {

    public CustomBoldTextView(Context context) {
        this(context, null);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), android.graphics.Typeface.BOLD);
    }

    public void setPaintStrokeWidth(float width) {
        getPaint().setStyle(width > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        getPaint().setStrokeWidth(width);
        // Changing the paint alone does not redraw the view, so invalidate is needed to show the
        // new width.
        invalidate();
    }
}

/*
 * A DrawerLayout that adds no behaviour; its constructors forward to DrawerLayout's, and the
 * second allows inflation from XML.
 */
package com.ch999.product.view.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/** The search screens' drawer layout. */
public class AdvancedDrawerLayout extends DrawerLayout {
    public AdvancedDrawerLayout(Context context) {
        super(context);
    }

    public AdvancedDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

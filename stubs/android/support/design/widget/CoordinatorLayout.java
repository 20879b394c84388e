package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the support library's type that SmartRefreshLayout 2.x tests views against; the app has none. */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}

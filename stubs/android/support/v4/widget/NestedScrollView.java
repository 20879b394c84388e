package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the support library's type that SmartRefreshLayout 2.x tests views against; the app has none. */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public void fling(int velocityY) {
    }
}

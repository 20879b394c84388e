package android.support.v4.view;

import android.view.View;

/** Stand-in for the support library's helper, which SmartRefreshLayout 2.x uses: AndroidX's. */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}

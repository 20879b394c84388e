package android.support.v4.view;

import android.view.ViewGroup;

/** Stand-in for the support library's helper, which SmartRefreshLayout 2.x uses: AndroidX's. */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}

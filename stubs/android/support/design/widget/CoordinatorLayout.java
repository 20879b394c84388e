/* Stand-in: the support-library type that SmartRefreshLayout 2.x (io.github.scwang90, built against the pre-AndroidX support library) names, mapped onto its AndroidX counterpart. */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * Only this constructor exists, so inflating from XML fails; the support class also takes
     * (Context, AttributeSet).
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}

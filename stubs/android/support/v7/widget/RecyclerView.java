/* Stand-in: the support-library type that SmartRefreshLayout 2.x (io.github.scwang90, built against the pre-AndroidX support library) names, mapped onto its AndroidX counterpart. */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Only this constructor exists, so inflating from XML fails, unlike the support class.
     */
    public RecyclerView(Context context) {
        super(context);
    }
}

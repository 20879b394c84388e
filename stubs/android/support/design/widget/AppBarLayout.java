package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the support library's type that SmartRefreshLayout 2.x tests views against; the app has none. */
public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}

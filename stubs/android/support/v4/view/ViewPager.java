package android.support.v4.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the support library's type that SmartRefreshLayout 2.x tests views against; the app has none. */
public class ViewPager extends FrameLayout {
    public ViewPager(Context context) {
        super(context);
    }
}

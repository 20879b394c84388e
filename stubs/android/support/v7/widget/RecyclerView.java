package android.support.v7.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the support library's type that SmartRefreshLayout 2.x tests views against; the app has none. */
public class RecyclerView extends FrameLayout {
    public RecyclerView(Context context) {
        super(context);
    }

    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}

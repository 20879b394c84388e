/* Stand-in: the support-library type that SmartRefreshLayout 2.x (io.github.scwang90, built against the pre-AndroidX support library) names, mapped onto its AndroidX counterpart. */
package android.support.design.widget;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    /**
     * Unlike the support-library class, there is no AttributeSet constructor, so layout XML can't
     * inflate it.
     */
    public AppBarLayout(Context context) {
        super(context);
        addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener) (bar, offset) -> {
            for (OnOffsetChangedListener l : listeners) l.onOffsetChanged(this, offset);
        });
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}

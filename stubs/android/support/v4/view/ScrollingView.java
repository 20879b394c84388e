package android.support.v4.view;

/** Stand-in for the support library's interface that SmartRefreshLayout 2.x names: AndroidX's. */
public interface ScrollingView extends androidx.core.view.ScrollingView {
}

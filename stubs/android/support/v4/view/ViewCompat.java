package android.support.v4.view;

/** Stand-in for the support library's ViewCompat, which SmartRefreshLayout 2.x calls: AndroidX's. */
public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}

package android.support.v4.content;

/** Stand-in for the support library's ContextCompat, which SmartRefreshLayout 2.x calls: AndroidX's. */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}

/* Stand-in: the support-library type that SmartRefreshLayout 2.x (io.github.scwang90, built against the pre-AndroidX support library) names, mapped onto its AndroidX counterpart. */
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}

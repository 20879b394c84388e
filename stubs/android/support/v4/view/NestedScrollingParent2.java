package android.support.v4.view;

/**
 * Stand-in for the old support-library interface that SmartRefreshLayout's two-level header
 * (io.github.scwang90:refresh-header-two-level 2.1.0) still names; it is AndroidX's own.
 */
public interface NestedScrollingParent2 extends NestedScrollingParent, androidx.core.view.NestedScrollingParent2 {
}

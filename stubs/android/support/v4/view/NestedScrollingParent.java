package android.support.v4.view;

/** Stand-in for the old support-library interface behind NestedScrollingParent2; it is AndroidX's own. */
public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}

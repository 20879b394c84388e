package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's type that SmartRefreshLayout 2.x tests contexts against; the app has none. */
public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // Always null here; the support library's FragmentActivity never returns null.
        return null;
    }
}

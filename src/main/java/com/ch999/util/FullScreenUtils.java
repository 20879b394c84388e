package com.ch999.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class FullScreenUtils {

    /** Draws under a transparent status bar, with the stand-in view as tall as the bar. */
    public static void setFullScreenDefault(Activity activity, View fakeStatusBar, boolean lightIcons) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // The platform ignores setStatusBarColor while the translucent flag is set and until the
        // window draws the bar background, hence the order of these three calls.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag gives dark icons, so lightIcons false means dark icons.
        if (!lightIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        if (fakeStatusBar != null) {
            ViewGroup.LayoutParams params = fakeStatusBar.getLayoutParams();
            // The height is 0 where the platform defines no status bar dimension.
            params.height = StatusBarUtil.getStatusBarHeight(activity);
            fakeStatusBar.setLayoutParams(params);
        }
    }

    /**
     * Draws the drawer layout's page under a transparent status bar; in a window with an action
     * bar the page stays below the bar.
     */
    public static void setFullScreenForDrawerLayout(Activity activity, View drawerLayout) {
        // Windows with an AppCompat action bar are left unchanged.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            return;
        }
        setFullScreenDefault(activity, null, false);
        if (drawerLayout != null) {
            // Otherwise the drawer would pad its content below the bar instead of drawing under
            // it.
            drawerLayout.setFitsSystemWindows(false);
        }
    }
}

package com.ch999.commonUI;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/** Unit conversion, permission checks and the permission and notification prompts. */
public class UITools {

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dip(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Tells the user a permission was refused; the code names the caller's case. */
    public static void showPermissionDialog(Context context, int code) {
        new AlertDialog.Builder(context).setMessage("权限被拒绝，请在系统设置中开启")
                .setPositiveButton("知道了", null).show();
    }

    public static void showNotificationTip(Context context, int code) {
        new AlertDialog.Builder(context).setMessage("通知未开启，开启后才能收到提醒")
                .setPositiveButton("知道了", null).show();
    }
}

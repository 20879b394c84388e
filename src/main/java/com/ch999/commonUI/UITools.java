package com.ch999.commonUI;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Permission checks and sizes. */
public final class UITools {
    private UITools() {
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Explains that a permission is missing; the type names which one (16789508: camera). */
    public static void showPermissionDialog(Context context, int type) {
        String what = type == 16789508 ? "相机" : "所需";
        new AlertDialog.Builder(context).setTitle("权限申请")
                .setMessage("请在系统设置中开启" + what + "权限").setPositiveButton("知道了", null).show();
    }

    public static int dip2px(Context context, float dp) {
        return DisplayUtils.dip2px(context, dp);
    }
}

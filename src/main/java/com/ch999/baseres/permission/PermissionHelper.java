package com.ch999.baseres.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks for the permission behind an app request code and reports whether it is granted. */
public class PermissionHelper {
    /** Request code of the camera permission. */
    public static final int CAMERA = 4097;

    public interface Callback {
        void onResult(boolean granted);
    }

    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    static String permissionOf(int code) {
        return code == CAMERA ? android.Manifest.permission.CAMERA : null;
    }

    /** Reports at once when already granted; otherwise asks the system and reports not granted for now. */
    public void requestPermission(int code, Callback callback) {
        String permission = permissionOf(code);
        if (permission == null) {
            callback.onResult(false);
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
        callback.onResult(false);
    }
}

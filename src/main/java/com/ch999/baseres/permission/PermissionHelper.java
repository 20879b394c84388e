package com.ch999.baseres.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import java.util.Map;

/** Asks for the permissions behind a request code and tells whether all were granted. */
public class PermissionHelper {

    public interface Callback {
        void onResult(boolean granted);
    }

    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    static String[] permissionsOf(int code) {
        switch (code) {
            case 4097:
                return new String[]{Manifest.permission.CAMERA};
            case 4099:
                return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            default:
                return new String[0];
        }
    }

    public void request(int code, Callback callback) {
        if (activity == null) return;
        String[] permissions = permissionsOf(code);
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || !(activity instanceof ComponentActivity)) {
            callback.onResult(granted);
            return;
        }
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission_" + code, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder[0].unregister();
                    callback.onResult(!result.isEmpty() && !result.containsValue(Boolean.FALSE));
                });
        holder[0].launch(permissions);
    }
}

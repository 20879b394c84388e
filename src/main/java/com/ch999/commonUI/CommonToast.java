package com.ch999.commonUI;

import android.content.Context;
import android.widget.Toast;

/** Short messages to the user. */
public final class CommonToast {
    private CommonToast() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showTip(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

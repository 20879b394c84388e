package config;

import com.blankj.utilcode.util.SPUtils;

/** App settings kept in shared preferences. */
public final class AppConfig {
    private AppConfig() {
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return SPUtils.getInstance().getInt(key, defValue);
    }
}

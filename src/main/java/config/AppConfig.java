/*
 * Static getters and setters over the private app_config preferences file, reached through the
 * current Application found by reflection. Every call looks the preferences up again. Each put
 * writes with apply, which updates memory at once and saves to disk in the background. Keys here
 * are separate from those ConfigStore keeps in its config file.
 */
package config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, in one shared-preferences file. */
public class AppConfig {

    /** The running Application, as the framework's ActivityThread knows it. */
    public static Application app() {
        try {
            // currentApplication is a static method of the framework's ActivityThread, hence the
            // null receiver.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure surfaces as an unchecked IllegalStateException that carries
            // the cause.
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}

package com.ch999.jiujibase.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.ch999.jiujibase.dependency.OnAreaChangedListener;
import com.ch999.util.BaseData;
import com.scorpio.mylib.Routers.Router;
import com.scorpio.mylib.Tools.StringUtils;
import rx.Observable;

/** The user's base info (city, location, login), kept by key in preferences. */
public class BaseInfo {

    private final Context context;
    private final SharedPreferences prefs;

    private BaseInfo(Context context) {
        // Holds the application context, so keeping this object does not hold an activity.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("base_info", Context.MODE_PRIVATE);
    }

    /**
     * A new instance per call. All state lives in the same named preferences, so instances agree.
     */
    public static BaseInfo getInstance(Context context) {
        return new BaseInfo(context);
    }

    /** A new "cityid" (the county id, the user's area) is told to the area listeners. */
    public void update(String key, String value) {
        // Compared before the write, since the old value is gone afterwards. Writing the same city
        // again notifies no one.
        boolean areaChanged = "cityid".equals(key) && !TextUtils.equals(value, prefs.getString(key, null));
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
        if (areaChanged) OnAreaChangedListener.notifyAreaChanged(value);
    }

    public BaseData getInfo() {
        return new BaseData(prefs.getAll());
    }

    /** Emits whether the user is logged in; a logged-out user is sent to the login screen. */
    public Observable<Boolean> checkLogin() {
        // A missing or empty userid counts as logged out.
        boolean login = !StringUtils.isEmpty(prefs.getString("userid", ""));
        // The login screen opens when this is called, before anyone subscribes.
        if (!login) new Router.RouterBuilder().build("login").create(context).go();
        return Observable.just(login);
    }
}

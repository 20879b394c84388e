/*
 * Fetches one notice from the home notice endpoint and, if it has content, shows it in an alert
 * dialog on the activity. onChecked is called on success and on error, and is true only when a
 * dialog was shown. onClosed runs only when a shown dialog is dismissed. The activity must forward
 * its lifecycle: onPause drops notices whose response arrives while paused, and onDestroy
 * dismisses an open dialog.
 */
package com.ch999.home.helper;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import com.ch999.jiujibase.util.SimpleDataCallback;
import com.google.gson.JsonObject;
import com.scorpio.baselib.http.HttpManager;
import com.scorpio.mylib.Tools.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import pririlix.userinfo.HostConfig;

/**
 * The home notices: asks the server for one ({"title","content"}), shows it and tells whether one
 * exists; when it closes, the follow-up (the upgrade check) runs.
 */
public class HomeNoticeHelper {

    private final Activity activity;
    private AlertDialog dialog;
    private boolean paused;

    public HomeNoticeHelper(Activity activity) {
        this.activity = activity;
    }

    public void checkNotices(Function1<Boolean, Unit> onChecked, Function0<Unit> onClosed) {
        if (activity == null) return;
        new HttpManager().get().url(HostConfig.baseUrl() + "/web/api/home/notice/v1").tag(activity).build()
                .execute(new SimpleDataCallback<JsonObject>(activity) {
                    @Override
                    public void onSucc(JsonObject notice, String extra, String extraMsg, int id) {
                        String content = notice.has("content") ? notice.get("content").getAsString() : "";
                        // A missing or empty content means there is no notice. A notice that
                        // arrives while paused or finishing is dropped rather than kept for later,
                        // and onClosed then never runs.
                        boolean exists = !StringUtils.isEmpty(content) && !paused && !activity.isFinishing();
                        if (exists) {
                            dialog = new AlertDialog.Builder(activity)
                                    .setTitle(notice.has("title") ? notice.get("title").getAsString() : "")
                                    .setMessage(content)
                                    .setPositiveButton("知道了", null)
                                    .setOnDismissListener(d -> onClosed.invoke())
                                    .show();
                        }
                        // Called after show(), so callers see true only once the dialog is on
                        // screen.
                        onChecked.invoke(exists);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onChecked.invoke(false);
                    }
                });
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        if (isShowing()) dialog.dismiss();
    }
}

package com.ch999.statistics;

import android.content.Context;
import com.scorpio.mylib.Tools.Logger;
import java.util.Map;

/** Click and order-flow records, written to the log. */
public class Statistics {

    private static final Statistics INSTANCE = new Statistics();

    public static Statistics getInstance() {
        return INSTANCE;
    }

    public void recordClickView(Context context, String view, Map<String, String> values) {
        Logger.info("click:" + view + ":" + values);
    }

    public void recordClickView(Context context, String view) {
        Logger.info("click:" + view);
    }

    public void recordOrderProcess(Class<?> page, Map<String, String> values) {
        Logger.info("process:" + page.getSimpleName());
    }
}

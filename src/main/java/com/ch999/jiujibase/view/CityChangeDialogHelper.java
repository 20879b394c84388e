package com.ch999.jiujibase.view;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import com.ch999.jiujibase.data.LocationCity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells the user that the located city differs from the chosen one. The located city is taken
 * at once; "keep" hands the kept city's name to the callback, to switch back.
 */
public class CityChangeDialogHelper {

    private final Context context;
    private AlertDialog dialog;

    public CityChangeDialogHelper(Context context) {
        this.context = context;
    }

    public void show(String currentCityName, LocationCity city, Function1<String, Unit> onKeep) {
        // With no area, the message shows no city name rather than failing.
        String located = city.getArea() == null ? "" : city.getArea().getCountyName();
        // Dismisses any earlier dialog first, so at most one is on screen.
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setMessage("定位到您在" + located + "，已为您切换")
                .setPositiveButton("好的", null)
                .setNegativeButton("仍选" + currentCityName, (d, w) -> onKeep.invoke(currentCityName))
                .show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) dialog.dismiss();
    }
}

package com.ch999.jiujibase.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.ch999.jiujibase.model.DialogBean;
import com.scorpio.mylib.Routers.Router;
import java.lang.reflect.Field;

/** Screen and dialog helpers. The location dialogs answer 0 for yes and 1 for no. */
public class TextSpanUtils {

    private static boolean locationDialogShown;

    /** Makes a horizontal pager need a longer swipe (four times the touch slop). */
    public static void reduceDragSensitivity(ViewPager2 pager) {
        try {
            RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
            Field slop = RecyclerView.class.getDeclaredField("mTouchSlop");
            slop.setAccessible(true);
            slop.set(recyclerView, (int) slop.get(recyclerView) * 4);
        } catch (Exception ignored) {
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isLocationDialogShown() {
        return locationDialogShown;
    }

    public static void setLocationDialogShown(boolean shown) {
        locationDialogShown = shown;
    }

    public static void showDialog(Context context, DialogBean bean) {
        new AlertDialog.Builder(context)
                .setTitle(bean.getTitle())
                .setMessage(bean.getContent())
                .setPositiveButton(bean.getButtonText() == null ? "知道了" : bean.getButtonText(),
                        (d, w) -> new Router.RouterBuilder().build(bean.getLink()).create(context).go())
                .show();
    }

    private static Dialog ask(Context context, String msg, String yes, boolean cancelable, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(yes, (d, w) -> listener.onClick(d, 0))
                .setNegativeButton("暂不", (d, w) -> listener.onClick(d, 1))
                .show();
    }

    public static void showLocationPermissionDialog(Context context, DialogInterface.OnClickListener listener) {
        ask(context, "开启定位权限，为您推荐附近门店与本地商品", "去开启", false, listener);
    }

    public static Dialog showLocationServiceDialog(Context context, boolean cancelable, DialogInterface.OnClickListener listener) {
        return ask(context, "系统定位服务未开启，开启后可为您推荐附近门店", "去设置", cancelable, listener);
    }
}

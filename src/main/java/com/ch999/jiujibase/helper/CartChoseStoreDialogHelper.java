/*
 * Fetches store lists for a ppid and shows them in a titled AlertDialog; tapping a row passes that
 * StoreBean to the callback's onSelected. show and refreshStores both end in showStores, which
 * records the dialog it opens in a shared field. refreshStores reads that field, so it only has an
 * effect after a show whose dialog is still open.
 */
package com.ch999.jiujibase.helper;

import android.app.AlertDialog;
import android.content.Context;

import com.ch999.jiujibase.data.StoreBean;
import com.ch999.jiujibase.util.ApiCallback;
import com.scorpio.baselib.http.HttpManager;
import com.scorpio.baselib.http.RequestBuilder;

import java.util.List;

import okhttp3.Call;
import pririlix.userinfo.HostConfig;

/** Loads the stores that stock the goods and lets the user pick one. */
public class CartChoseStoreDialogHelper {
    public interface StoreCallback {
        void onSelected(StoreBean storeBean);

        void onLocated(StoreBean storeBean);
    }

    private final Context context;
    private final String ppid;
    private final StoreCallback callback;
    /**
     * Dialog last opened by showStores; it is null until the first successful load.
     */
    private AlertDialog dialog;

    public CartChoseStoreDialogHelper(Context context, String storeId, String ppid, String count, int type,
            boolean located, String address, boolean showAll, StoreCallback callback) {
        this.context = context;
        this.ppid = ppid;
        this.callback = callback;
    }

    public void show(String selectedStoreId) {
        new HttpManager().get().url(HostConfig.baseUrl() + "/web/api/store/list/v1").addParam("ppid", ppid).build()
                .execute(new ApiCallback<List<StoreBean>>(context) {
                    @Override
                    public void onSucc(List<StoreBean> stores, String extra, String extraMsg, int id) {
                        showStores(stores);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Loads the stores of the area (near lat/lng when given); an open store dialog then lists
     * them in place of the old ones.
     */
    public void refreshStores(String areaId, String lat, String lng) {
        RequestBuilder request = new HttpManager().get().url(HostConfig.baseUrl() + "/web/api/store/list/v1")
                .addParam("ppid", ppid).addParam("areaId", areaId);
        // Coordinates are sent only as a pair; if either one is null, neither is added.
        if (lat != null && lng != null) request.addParam("lat", lat).addParam("lng", lng);
        request.build().execute(new ApiCallback<List<StoreBean>>(context) {
            @Override
            public void onSucc(List<StoreBean> stores, String extra, String extraMsg, int id) {
                if (dialog == null || !dialog.isShowing()) return;
                // The old dialog closes before the new list opens, so only one store dialog is on
                // screen.
                dialog.dismiss();
                showStores(stores);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    private void showStores(List<StoreBean> stores) {
        // Names line up with stores by index, so the tapped row's which maps back to its store;
        // for example, which = 1 selects stores.get(1). An empty list gives a dialog with no rows.
        String[] names = new String[stores.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = stores.get(i).getName();
        }
        dialog = new AlertDialog.Builder(context).setTitle("选择门店")
                .setItems(names, (d, which) -> callback.onSelected(stores.get(which))).show();
    }
}

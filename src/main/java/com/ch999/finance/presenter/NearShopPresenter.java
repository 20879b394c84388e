/*
 * Connects a NearShopContract view to its model for the nearby-shop list. The constructor
 * registers the presenter with the view. loadShops asks the model for shops and parses the raw
 * response text into NearShopData objects. refreshShops issues the refresh request and hands the
 * response text to the view. When either request fails, the view gets showMessage with the
 * exception's localized message.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import app.finance.contract.NearShopContract;
import com.blankj.utilcode.util.GsonUtils;
import com.ch999.finance.data.NearShopData;
import com.ch999.jiujibase.util.DataCallback;
import com.google.gson.reflect.TypeToken;
import com.scorpio.baselib.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NearShopPresenter implements NearShopContract.Presenter {
    private NearShopContract.View view;
    private NearShopContract.Model model;
    public NearShopPresenter(NearShopContract.View view, NearShopContract.Model model) {
        this.view = view;
        this.model = model;
        // The presenter registers itself in the constructor, so the view holds it as soon as it
        // exists and can call loadShops or refreshShops.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadShops(Context context) {
        model.requestShops(context, new DataCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // The list is parsed from msg, not data, because the callback is typed String. msg
                // is decoded as a JSON array, so "[{...},{...}]" becomes a two-element
                // ArrayList<NearShopData>.
                try {
                    // If parsing throws, the error is printed and its message shown.
                    List<NearShopData> resultBeans= GsonUtils.fromJson(msg, new TypeToken<ArrayList<NearShopData>>(){ }.getType());
                    view.showShops(resultBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showMessage(e.getLocalizedMessage());
                }

            }
        });
    }

    @Override
    public void refreshShops(Context context) {
        // Unlike loadShops, this response text is never parsed; it goes to the view as raw msg.
        model.requestRefreshShops(context, new DataCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.showShopError(msg);
            }
        });
    }

    @Override
    public void destroy() {

    }
}

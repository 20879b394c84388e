/*
 * Loads the list of WhiteBillEntity items from the model and shows it on the view; the request
 * takes no argument except the callback. The context is stored only to build the DataCallback. The
 * constructor registers the presenter with its view, and the final fields keep it bound to that
 * view and model.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import app.finance.contract.WhiteBillContract;
import com.ch999.finance.data.WhiteBillEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.HttpCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class WhiteBillPresenter implements WhiteBillContract.Presenter {
    private Context context;
    private final WhiteBillContract.View view;
    private final WhiteBillContract.Model model;

    public WhiteBillPresenter(Context context,WhiteBillContract.View view, WhiteBillContract.Model model) {
        this.context = context;
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadWhiteBills() {
        // This presenter passes requestWhiteBills no page or filter value, so every call asks for
        // the same list.
        model.requestWhiteBills(new DataCallback<ArrayList<WhiteBillEntity>>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // Unchecked cast of data to the bill list.
                view.showWhiteBills((ArrayList<WhiteBillEntity>)data);
            }
        });
    }

    @Override
    public void destroy() {

    }

}

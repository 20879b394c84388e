/*
 * Loads the full bill list through the AllBillContract.Loader and hands it to the view. The
 * context stored in the constructor is reused for every callback the presenter builds.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.AllBillEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import java.util.ArrayList;

import app.finance.contract.AllBillContract;
import okhttp3.Call;

public class AllBillPresenter implements AllBillContract.Presenter {
    private AllBillContract.Loader model;
    private AllBillContract.View view;
    private Context context;

    public AllBillPresenter(Context context, AllBillContract.View view, AllBillContract.Loader model) {
        this.context = context;
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void refresh() {
        // On success data is cast to ArrayList<AllBillEntity> before showBills. An error makes no
        // view call, so the view keeps whatever it showed before.
        model.loadAllBills(new DataCallback<ArrayList<AllBillEntity>>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.showBills((ArrayList<AllBillEntity>) data);
            }
        });
    }
}

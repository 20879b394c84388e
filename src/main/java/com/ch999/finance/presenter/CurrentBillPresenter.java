/*
 * Loads the current bill by type and requests bill details for a set of ids, both through the
 * model. loadBill shows the bill, or the empty state on any error. loadBillDetail sends the error
 * text to showBillTip and the success userMsg to showBillError.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.CurrentBillEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.finance.contract.CurrentBillContract;
import okhttp3.Call;

public class CurrentBillPresenter implements CurrentBillContract.Presenter {
    private CurrentBillContract.View view;
    private Context context;
    private CurrentBillContract.Model model;

    public CurrentBillPresenter(Context context, CurrentBillContract.View view, CurrentBillContract.Model model) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void loadBill(int type) {
        // type is passed straight to the model and selects which bill to load.
        model.loadBill(type, new DataCallback<CurrentBillEntity>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any failure puts the view in its empty state instead of showing an error
                // message.
                view.showEmpty();
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // The cast depends on the callback being typed to CurrentBillEntity.
                view.showBill((CurrentBillEntity) data);
            }
        });
    }

    @Override
    public void loadBillDetail(String[] ids) {
        // ids is forwarded as given, with no length or null check here.
        model.loadBillDetail(ids, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showBillTip(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // A successful detail request still sends userMsg to showBillError, so the view
                // shows the server's text as a message.
                view.showBillError(userMsg);
            }
        });
    }
}

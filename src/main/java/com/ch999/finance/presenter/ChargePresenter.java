/*
 * Wraps two InstallmentCodeApi calls in callbacks built on the stored context. Errors from either
 * call go to showToast with the exception text. The view receives this presenter in the
 * constructor, before any request can run.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.baitiao.api.InstallmentCodeApi;
import app.finance.contract.BillDetailView;
import okhttp3.Call;

/**
 * Presenter for the pay password check and the pay-code request; it works through the shared
 * BillDetailView.
 */
public class ChargePresenter {

    private Context context;
    private InstallmentCodeApi model;
    private BillDetailView view;

    public ChargePresenter(Context context, BillDetailView view, InstallmentCodeApi model){
        this.context = context;
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    public void verifyPassword(String pwd){
        // pwd goes to checkAllinCode unchanged. A successful reply shows userMsg as a warning
        // rather than a toast.
        model.checkAllinCode(pwd, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.showWarning(userMsg);
            }
        });
    }

    public void sendPayCode(){
        // Takes no input. On success the server's userMsg is shown as a toast, the same channel
        // used for errors.
        model.sendAllinCode(new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.showToast(userMsg);
            }
        });
    }
}

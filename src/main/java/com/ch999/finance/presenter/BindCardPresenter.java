/*
 * Handles adding a bank card and requesting a code for a bank. addCard shows loading around its
 * request and reports either the error or the server msg through showMessage. loadCode only writes
 * its outcome to the Logger and never touches the view.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;
import com.scorpio.mylib.Tools.Logger;

import app.finance.contract.BankCardAddContract;
import okhttp3.Call;

public class BindCardPresenter implements BankCardAddContract.Presenter {
    private BankCardAddContract.Model model;
    private BankCardAddContract.View view;

    public BindCardPresenter(BankCardAddContract.View view, BankCardAddContract.Model model) {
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
    public void addCard(Context context, String cardNo, String realName, String identity, String bankId, String phoneOfBank, String code) {
        // showLoading comes before the request and hideLoading comes in both callbacks, so the
        // loading calls stay paired.
        view.showLoading();
        // Success and failure both end in showMessage, so the view can tell them apart only by the
        // text it receives.
        model.addCard(context, cardNo, realName, identity, bankId, phoneOfBank, code, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int i) {
                view.hideLoading();
                view.showMessage(msg);
            }
        });
    }

    @Override
    public void loadCode(Context context, String bankCode) {
        // There is no loading indicator and no view call: the result is visible only in the log
        // output, prefixed by onFailure or onSuccess markers.
        model.loadCode(context, bankCode, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.log("======onFailure===" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int i) {
                Logger.log("====onSuccess=====" + msg);
            }
        });
    }
}

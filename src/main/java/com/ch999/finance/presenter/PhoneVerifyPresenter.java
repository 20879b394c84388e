/*
 * Drives a two-step phone check through the RepaymentContract interfaces. loadRepay asks the model
 * to send a code to the phone. submitRepay sends the phone number and the entered code for
 * checking. The constructor stores the fragment and PhoneCodeApi by their contract types and
 * registers itself on the view. Failures in either step reach the view through showMessage with
 * the exception's localized message.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import app.baitiao.api.PhoneCodeApi;
import app.finance.contract.RepaymentContract;
import com.ch999.finance.view.PhoneVerfiyFragment;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.HttpCallback;

import okhttp3.Call;

/**
 * Sends and checks a phone code and reports each result to the view; every request calls
 * showLoading before it starts and hideLoading when it finishes.
 */
public class PhoneVerifyPresenter implements RepaymentContract.Presenter {
    private final RepaymentContract.View view;
    private final RepaymentContract.Model model;

    /**
     * Typing the parameters as the concrete classes ties construction to PhoneVerfiyFragment and
     * PhoneCodeApi, even though the fields only use contract methods.
     */
    public PhoneVerifyPresenter(PhoneVerfiyFragment view, PhoneCodeApi model) {
        this.model = model;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadRepay(Context context, String phone) {
        view.showLoading();
        model.sendPhoneCode(context, phone, new DataCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // hideLoading comes first in both branches, so the loading indicator is gone
                // before any message or result appears.
                view.hideLoading();
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.hideLoading();
                // The send step gives the view userMsg, while the check step's success passes msg.
                view.showRepayResult(userMsg);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void submitRepay(Context context, String phone, String code) {
        // Nothing here ties this call to an earlier loadRepay, so the view decides the order of
        // sending and checking.
        view.showLoading();
        model.checkPhoneCode(context, phone, code, new DataCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.hideLoading();
                // On a successful check, the msg string goes to showRepayError rather than the
                // userMsg string.
                view.showRepayError(msg);
            }
        });
    }

    @Override
    public void destroy() {

    }

}

/*
 * Drives the bank card screen: loading the user's card data, sending a verification code and
 * binding a card. Each method forwards its arguments to the model with a DataCallback. When the
 * call completes, it hides the loading indicator and passes either the error message or the server
 * message to its own view method. No state is kept between calls beyond the view and model set in
 * the constructor.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.UserBankData;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.finance.contract.BankCardContract;
import okhttp3.Call;

public class BankCardPresenter implements BankCardContract.Presenter {
    private BankCardContract.Model model;
    private BankCardContract.View view;

    public BankCardPresenter(BankCardContract.View view, BankCardContract.Model model) {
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
    public void loadCards(Context context) {
        // Every request calls showLoading before it starts and hideLoading in both callbacks, so
        // each call is balanced whether it succeeds or fails. Keep the pair together when adding a
        // branch.
        view.showLoading();
        model.loadCards(new DataCallback<UserBankData>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.hideLoading();
                // The cast depends on the callback being typed to UserBankData.
                view.showBankCard((UserBankData) data);
            }
        });
    }

    @Override
    public void bindCard(Context context, String bankCardNo, String certificateNo, String mobile, String realName, String code) {
        view.showLoading();
        // The model receives bankCardNo, certificateNo, mobile, realName and code in that order.
        // The server's msg, not userMsg, goes to showAgreement.
        model.bindCard(bankCardNo, certificateNo, mobile, realName, code, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.hideLoading();
                view.showAgreement(msg);
            }
        });
    }

    @Override
    public void sendCode(Context context, String bankCardNo, String certificateNo, String mobile, String realName) {
        view.showLoading();
        // The fields are the same as bindCard without the code. On success msg, not userMsg, is
        // passed to showCodeSent.
        model.sendCode(bankCardNo, certificateNo, mobile, realName, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.hideLoading();
                view.showCodeSent(msg);
            }
        });
    }
}

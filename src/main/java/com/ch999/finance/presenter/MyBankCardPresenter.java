/*
 * Lists the user's bank cards and lets the user set a default card or unbind one, through a
 * UserBankApi. The constructor takes the concrete fragment and API types but stores them as the
 * contract interfaces. loadCards runs without a loading indicator. setDefaultCard and deleteCard
 * show one and hide it on either outcome.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.BankCardEntity;
import com.ch999.finance.view.MyBankCardFragment;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import java.util.List;

import app.baitiao.api.UserBankApi;
import app.finance.contract.BankCardListContract;
import okhttp3.Call;

public class MyBankCardPresenter implements BankCardListContract.Presenter {
    private final BankCardListContract.View view;
    private final BankCardListContract.Model model;

    /**
     * The fragment and UserBankApi are accepted here and assigned to the contract-typed fields.
     */
    public MyBankCardPresenter(final MyBankCardFragment view, final UserBankApi model) {
        this.model = model;
        this.view = view;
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
        // Errors go to showMessage. On success data is cast to List<BankCardEntity> for showCards.
        model.getBankCardList(context, new DataCallback<List<BankCardEntity>>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.showCards((List<BankCardEntity>) data);
            }
        });
    }

    @Override
    public void setDefaultCard(Context context, String id) {
        // Each action pairs showLoading before the request with hideLoading in both callbacks.
        view.showLoading();
        // The callbacks' id parameter hides the card id argument, so inside them id means the
        // callback's int, not the card. On success msg goes to showListError.
        model.setDefaultBank(context, id, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.hideLoading();
                view.showListError(msg);
            }
        });
    }

    @Override
    public void deleteCard(Context context, String id) {
        view.showLoading();
        // The card id is sent to unbindBank. On success userMsg goes to showDeleted.
        model.unbindBank(context, id, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.hideLoading();
                view.showDeleted(userMsg);
            }
        });
    }
}

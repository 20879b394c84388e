/*
 * Requests credit data for the card number held in this presenter and shows the result or the
 * error text in a CreditView.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.CreditData;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.baitiao.api.CreditCertApi;
import app.finance.contract.CreditView;
import okhttp3.Call;

public class CreditPresenter {
    private CreditCertApi model;
    private CreditView view;
    private Context context;

    /**
     * Starts empty, so calling loadCreditInfo before setCardNumber sends an empty card number.
     */
    private String cardNumber = "";

    public CreditPresenter(Context context, CreditView view) {
        this.context = context;
        this.view = view;
        this.model = new CreditCertApi();
    }

    public void loadCreditInfo() {
        // cardNumber is read when the call is made, so setCardNumber must run first for a given
        // card to be sent.
        model.submitCertification(context, cardNumber, new DataCallback<CreditData>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.showCredit((CreditData) data);
            }
        });
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}

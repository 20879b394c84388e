/*
 * Queries the payment state for one order and installment pair and passes the result to the view.
 * The view and model are final and set once in the constructor.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.ConsumePaymentEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.finance.contract.ConsumePaymentContract;
import okhttp3.Call;

public class ConsumePaymentPresenter implements ConsumePaymentContract.Presenter {
    private final ConsumePaymentContract.View view;
    private Context context;
    private final ConsumePaymentContract.Model model;

    public ConsumePaymentPresenter(Context context, ConsumePaymentContract.View view, ConsumePaymentContract.Model model) {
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
    public void queryPayment(String orderId, String instaId) {
        // orderId and instaId go to the model in that order. Errors are not reported, so only a
        // successful ConsumePaymentEntity reaches showPayment.
        model.queryPayment(orderId, instaId, new DataCallback<ConsumePaymentEntity>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.showPayment((ConsumePaymentEntity) data);
            }
        });
    }
}

/*
 * Loads two record lists, consumption records and payment records, through one model and shows
 * each in the same view. Both requests report failures through the shared showRecordError, so the
 * view uses the same error path whichever list failed. The two loads share no state and can be
 * called in any order.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.ConsumeRecordEntity;
import com.ch999.finance.data.PaymentRecordEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import java.util.ArrayList;

import app.finance.contract.PaymentRecordContract;
import okhttp3.Call;

public class ConsumeRecordPresenter implements PaymentRecordContract.Presenter {
    private final PaymentRecordContract.View view;
    private Context context;
    private final PaymentRecordContract.Model model;

    public ConsumeRecordPresenter(Context context, PaymentRecordContract.View view, PaymentRecordContract.Model model) {
        this.view = view;
        this.context = context;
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
    public void loadConsume() {
        model.loadConsume(new DataCallback<ArrayList<ConsumeRecordEntity>>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showRecordError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // data is cast to ArrayList<ConsumeRecordEntity>, the callback's type parameter.
                view.showConsumes((ArrayList<ConsumeRecordEntity>) data);
            }
        });
    }

    @Override
    public void loadPayment() {
        model.loadPayment(new DataCallback<ArrayList<PaymentRecordEntity>>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showRecordError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // The payment list holds PaymentRecordEntity, a different element type from the
                // consume list, and goes to its own showPayments method.
                view.showPayments((ArrayList<PaymentRecordEntity>) data);
            }
        });
    }
}

/*
 * Loads the detail of one repayment by repayId and shows it, or the error text, in the view. The
 * view and model are final and assigned before the view is given this presenter.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.PaymentDetailEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.finance.contract.PaymentDetailContract;
import okhttp3.Call;

public class PaymentDetailPresenter implements PaymentDetailContract.Presenter {
    private final PaymentDetailContract.View view;
    private Context context;
    private final PaymentDetailContract.Model model;

    public PaymentDetailPresenter(Context context, PaymentDetailContract.View view, PaymentDetailContract.Model model) {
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
    public void loadDetail(String repayId) {
        // repayId goes straight to the model. On success data is cast to PaymentDetailEntity.
        model.loadDetail(repayId, new DataCallback<PaymentDetailEntity>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showDetailError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.showDetail((PaymentDetailEntity) data);
            }
        });
    }
}

/*
 * Fetches repayments through the static CreditApi.getRepayments. The result or the error text goes
 * to a PaymentCallback, tagged with the caller's index.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.RepaymentsEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.baitiao.api.CreditApi;
import okhttp3.Call;

public class RepaymentPresenter {
    private PaymentCallback callback;
    private Context context;

    public interface PaymentCallback {
        void onSuccess(int id, Object data);

        void onFail(int id, String msg);
    }

    public RepaymentPresenter(Context context, PaymentCallback callback) {
        this.context = context;
        this.callback = callback;

    }

    /**
     * index is passed back instead of the callback's own id, so the caller can tell which request
     * answered.
     */
    public void loadRepayments(final int index) {
        // No model field is kept, because getRepayments is called statically with the stored
        // context.
        CreditApi.getRepayments(context, new DataCallback<RepaymentsEntity>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFail(index, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                callback.onSuccess(index, data);
            }
        });
    }
}

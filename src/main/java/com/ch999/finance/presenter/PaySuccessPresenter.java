/*
 * Sends an order to PayActiveApi as either an active payment or an advance payment. The result
 * goes back to the caller's PaySuccessCallback. Both methods pass the caller's id back unchanged
 * so the callback can match each reply to its request.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.PaySuccessEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.baitiao.api.PayActiveApi;
import okhttp3.Call;

public class PaySuccessPresenter {
    private PaySuccessCallback callback;
    private Context context;
    private PayActiveApi model;

    /**
     * onSuccess receives data as Object, although the request callbacks are typed to
     * PaySuccessEntity.
     */
    public interface PaySuccessCallback {
        void onSuccess(int id, Object data);

        void onFail(int id, String msg);
    }

    public PaySuccessPresenter(Context context, PaySuccessCallback callback) {
        this.context = context;
        this.callback = callback;
        this.model = new PayActiveApi();
    }

    public void loadPaySuccess(final int id, String order) {
        // addActivePay and addAheadPay differ only in the API method called; their callbacks are
        // the same.
        model.addActivePay(context, order, new DataCallback<PaySuccessEntity>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                callback.onFail(id, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int i) {
                callback.onSuccess(id, data);
            }
        });
    }

    /**
     * id is final so the anonymous callback can capture it; the callback's own int is named i.
     */
    public void loadAheadPaySuccess(final int id, String order) {
        model.addAheadPay(context, order, new DataCallback<PaySuccessEntity>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                callback.onFail(id, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int i) {
                callback.onSuccess(id, data);
            }
        });
    }
}

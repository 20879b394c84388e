/*
 * Runs three order-related phone actions through a PhoneVerifyApi: updating the phone, checking a
 * validation code and sending one. Each method takes an id chosen by the caller and passes it back
 * unchanged with the result, so a single ActionCallback can tell which request answered. Errors
 * carry the exception message and successes carry userMsg.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.baitiao.api.PhoneVerifyApi;
import okhttp3.Call;

public class FeePresenter {
    private Context context;
    private PhoneVerifyApi model;
    private ActionCallback callback;

    /**
     * Receives the caller's id with either the server's userMsg on success or the error text on
     * failure.
     */
    public interface ActionCallback {
        void onSuccess(int id, String msg);

        void onFail(int id, String msg);
    }

    public FeePresenter(Context context, ActionCallback callback) {
        this.context = context;
        this.callback = callback;
        this.model = new PhoneVerifyApi();
    }

    /**
     * id is final so the anonymous callback can capture it. The callback's own int parameter is
     * named i to keep it apart from this id.
     */
    public void updatePhone(final int id, String order, String phone, String check) {
        model.updatePhone(context, order, phone, check, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                callback.onFail(id, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int i) {
                callback.onSuccess(id, userMsg);
            }
        });
    }

    public void checkCode(final int id, String order, String code) {
        // order and code are passed to checkValiCode. The id is returned to the caller in the same
        // way as in updatePhone.
        model.checkValiCode(context, order, code, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                callback.onFail(id, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int i) {
                callback.onSuccess(id, userMsg);
            }
        });
    }

    /**
     * Sends a validation code for the order.
     */
    public void sendCode(final int id, String order) {
        // Only the order is sent. The reply's userMsg goes to onSuccess under the given id.
        model.sendValiCode(context, order, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                callback.onFail(id, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int i) {
                callback.onSuccess(id, userMsg);
            }
        });
    }
}

/*
 * Loads the province list and the user's credit info, and submits a credit application, handing
 * every outcome to one ResultCallback. Each method takes a type int and passes it back unchanged
 * to onData or onFail, so a single callback can tell which request answered. The requests are
 * asynchronous, and the callback is called later, when DataCallback delivers. On failure the
 * caller receives the exception's localized message instead of the exception.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import app.baitiao.api.CreditApi;
import com.ch999.commonModel.ProvinceData;
import com.ch999.finance.data.UserCreditInfoEntity;
import com.ch999.jiujibase.request.ProvinceRequest;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Call;

public class CreditApplyPresenter {
    private Context context;
    private ResultCallback callback;

    /**
     * Every response path calls callback, so it must be non-null. The context is reused both for
     * the request and for each DataCallback.
     */
    public CreditApplyPresenter(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void loadProvinces(int type) {
        // The callback is typed for List<ProvinceData>, but data is passed on as a plain Object,
        // so the receiver has to cast it.
        new ProvinceRequest().fetchProvinces(context, 0, new DataCallback<List<ProvinceData>>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFail(type, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                callback.onData(type, data);
            }
        });
    }

    public void loadCreditInfo(int type) {
        CreditApi.getUserCreditInfo(context, new DataCallback<UserCreditInfoEntity>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFail(type, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // The parsed entity object is forwarded, not the userMsg string.
                callback.onData(type, data);
            }
        });
    }

    /**
     * The five form values are passed to saveCreditInfo unchanged and in this order; no checks are
     * made here.
     */
    public void submitCredit(int type, String payPwd, String realName, String address, String imgStr, String isNewCar) {
        CreditApi.saveCreditInfo(context, payPwd, realName, address, imgStr, isNewCar, new DataCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFail(type, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // Unlike the two loaders, this passes the userMsg string rather than data.
                callback.onData(type, userMsg);
            }
        });
    }

    /**
     * The real type of data depends on the method that produced it: the province list, a
     * UserCreditInfoEntity, or the userMsg String from submitCredit.
     */
    public interface ResultCallback {
        void onData(int type, Object data);

        void onFail(int type, String error);
    }
}

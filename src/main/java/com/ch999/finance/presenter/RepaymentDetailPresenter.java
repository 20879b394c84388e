/*
 * Fetches the detail of one staging record, chosen by status and stagingId, and shows it on the
 * view as a RepaymentDetailEntity. The context field exists only to build the DataCallback. The
 * constructor registers the presenter with its view. Because view and model are final, a presenter
 * stays bound to the pair it was built with.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import app.finance.contract.RepaymentDetailContract;
import com.ch999.finance.data.RepaymentDetailEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.HttpCallback;

import okhttp3.Call;

public class RepaymentDetailPresenter implements RepaymentDetailContract.Presenter {
    private Context context;
    private final RepaymentDetailContract.View view;
    private final RepaymentDetailContract.Model model;

    public RepaymentDetailPresenter(Context context,RepaymentDetailContract.View view, RepaymentDetailContract.Model model) {
        this.context = context;
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDetail(String status,String stagingId) {
        // status and stagingId reach the model unchanged and in this order, with no checks here.
        model.requestDetail(status,stagingId, new DataCallback<RepaymentDetailEntity>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // Assumes data is a RepaymentDetailEntity; any other type throws
                // ClassCastException.
                view.showDetail((RepaymentDetailEntity)data);
            }
        });
    }

    @Override
    public void destroy() {

    }

}

/*
 * Requests the list of subsidiary entries for one staging record, keyed by status and stagingId,
 * and shows it on the view as an ArrayList<RepaymentSubsidiaryEntity>. The context is stored only
 * to build the DataCallback. The constructor registers the presenter with its view.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import app.finance.contract.RepaymentSubsidiaryContract;
import com.ch999.finance.data.RepaymentSubsidiaryEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.HttpCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class RepaymentSubsidiaryPresenter implements RepaymentSubsidiaryContract.Presenter {
    private Context context;
    private RepaymentSubsidiaryContract.View view;
    private RepaymentSubsidiaryContract.Model model;
    public RepaymentSubsidiaryPresenter(Context context, RepaymentSubsidiaryContract.View view, RepaymentSubsidiaryContract.Model model) {
        this.context = context;
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadSubsidiary(String status,String stagingId) {
        model.requestSubsidiary(status,stagingId, new DataCallback<ArrayList<RepaymentSubsidiaryEntity>>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // The cast matches the DataCallback type parameter. Because of erasure, only the
                // ArrayList type is checked here, so a wrong element type fails later, when an
                // element is read.
                view.showSubsidiary((ArrayList<RepaymentSubsidiaryEntity>)data);
            }
        });
    }

    @Override
    public void destroy() {

    }

}

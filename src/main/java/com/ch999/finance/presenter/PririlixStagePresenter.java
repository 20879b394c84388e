/*
 * Loads one PririlixStageEntity through the model and shows it on the view, and reports failures
 * through view.onFail with the exception's localized message. The context given to the constructor
 * is kept only to build the DataCallback, since requestStage takes no context itself. The
 * constructor also registers the presenter with its view.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import app.finance.contract.PririlixStageContract;
import com.ch999.finance.data.PririlixStageEntity;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.HttpCallback;

import okhttp3.Call;

public class PririlixStagePresenter implements PririlixStageContract.Presenter {
    private Context context;
    private PririlixStageContract.View view;
    private PririlixStageContract.Model model;
    public PririlixStagePresenter(Context context, PririlixStageContract.View view, PririlixStageContract.Model model) {
        this.context = context;
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadStage() {
        // Each call starts a new request, and nothing here cancels or merges an earlier one that
        // is still running.
        model.requestStage(new DataCallback<PririlixStageEntity>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // Assumes the callback delivers a PririlixStageEntity as data.
                view.showStage((PririlixStageEntity)data);
            }
        });
    }

    @Override
    public void destroy() {

    }

}

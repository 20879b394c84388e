/*
 * Fetches capital data through its own CapitalApi for one of two screens, a detail callback or a
 * list view. Each constructor fills only the view it is given and leaves the other field null. An
 * instance built with a CapitalDetailCallback should therefore only call loadCapitalDetail, and
 * one built with a CapitalListView only loadCapitalList.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.CapitalData;
import com.ch999.finance.data.CapitalDetailData;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import java.util.List;

import app.baitiao.api.CapitalApi;
import app.finance.contract.CapitalDetailCallback;
import app.finance.contract.CapitalListView;
import okhttp3.Call;

public class CapitalPresenter {
    private CapitalDetailCallback detailView;
    private Context context;
    private CapitalApi model;
    private CapitalListView listView;

    public CapitalPresenter(Context context, CapitalDetailCallback detailView) {
        this.context = context;
        this.detailView = detailView;
        // Each constructor creates its own CapitalApi instead of taking one in.
        this.model = new CapitalApi();
    }

    public void loadCapitalDetail(String desc) {
        // desc is passed to the API as given. Errors make no call, so only a successful
        // CapitalDetailData reaches detailView.
        model.getCapitalDetail(context, desc, new DataCallback<CapitalDetailData>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                detailView.onCapitalDetail((CapitalDetailData) data);
            }
        });
    }

    public CapitalPresenter(Context context, CapitalListView listView) {
        this.context = context;
        this.listView = listView;
        this.model = new CapitalApi();
    }

    public void loadCapitalList() {
        // Errors go to showCapitalError with the exception text. On success data is cast to
        // List<CapitalData>.
        model.getCapitalList(context, new DataCallback<List<CapitalData>>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listView.showCapitalError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                listView.showCapitals((List<CapitalData>) data);
            }
        });
    }
}

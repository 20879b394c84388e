/*
 * Loads credit privileges from its own CreditPrivilegeApi and hands the parsed result to a
 * ResultView.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.ch999.baseres.ResultView;
import com.ch999.finance.data.CreditPrivilegesData;
import com.ch999.jiujibase.util.DataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.baitiao.api.CreditPrivilegeApi;
import okhttp3.Call;

public class CreditPrivilegesPresenter {
    private Context context;
    private ResultView view;
    private CreditPrivilegeApi model;

    public CreditPrivilegesPresenter(Context context, ResultView view) {
        this.context = context;
        this.view = view;
        this.model = new CreditPrivilegeApi();
    }

    public void loadPrivileges() {
        // The callback is typed String, and the JSON is read from msg, not data, then parsed with
        // Gson into CreditPrivilegesData. Errors lead to no view call.
        model.getCreditPrivilege(context, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                CreditPrivilegesData privileges = GsonUtils.fromJson(msg, CreditPrivilegesData.class);
                view.onSucc(privileges);
            }
        });
    }
}

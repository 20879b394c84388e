/*
 * Connects a loan view to its model and to a shared CommonRequest. Each loan call becomes a
 * network request whose callback updates the view. loadLoan and checkLoan go through the model and
 * wrap the request in showLoading and hideLoading. applyLoan and updateLoan go through
 * CommonRequest and report only through onFail, onSucc or showEmpty, with no loading calls. The
 * view and model are set once in the constructor and are shared by every callback.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.request.CommonRequest;
import com.ch999.jiujibase.util.DataCallback;
import com.ch999.jiujibase.util.RawDataCallback;
import com.scorpio.baselib.http.callback.ResponseParser;

import app.finance.contract.LoanContract;
import okhttp3.Call;

public class AccountPresenter implements LoanContract.Presenter {
    private LoanContract.View view;
    private LoanContract.Model model;

    /**
     * One CommonRequest is created per presenter and reused by both applyLoan and updateLoan.
     */
    private CommonRequest request = new CommonRequest();

    public AccountPresenter(LoanContract.View view, LoanContract.Model model) {
        this.view = view;
        this.model = model;
        // Registering with the view here lets the view call back into this presenter as soon as
        // construction returns.
        view.setPresenter(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void loadLoan(Context context, String bankCode) {
        view.showLoading();
        // Only the context and the callback go to the model. On success the server's userMsg, not
        // the data, is what reaches showResult.
        model.loadLoan(context, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int i) {
                view.hideLoading();
                view.showResult(userMsg);
            }
        });
    }

    @Override
    public void checkLoan(Context context, String bankCode, String payCode) {
        view.showLoading();
        // Only payCode is passed to the model. A successful reply still sends userMsg to
        // showLoanError, so the view shows the server's text as a loan message.
        model.checkLoan(context, payCode, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int i) {
                view.hideLoading();
                view.showLoanError(userMsg);
            }
        });
    }

    @Override
    public void applyLoan(Context context, String json, String payCard) {
        // There is no loading indicator here: failures reach the view only as onFail with the
        // exception message, and success only as showEmpty.
        request.applyLoan(context, json, payCard, new DataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                view.showEmpty();
            }
        });
    }

    @Override
    public void updateLoan(Context context, String json, String id) {
        // Uses RawDataCallback, and onSucc reads the code field out of data itself instead of
        // treating every reply as a success.
        request.updateLoan(context, json, id, new RawDataCallback<String>(context, new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String msg, String userMsg, int id) {
                // data is turned into text and parsed with fastjson. For example, a body of
                // {"code":2001,...} skips the first branch, takes the second and still ends in
                // view.onSucc(data).
                JSONObject json = JSON.parseObject(data.toString());

                // codes 0 and 2001 both count as success
                if (json.containsKey("code") && json.getInteger("code").equals(0)) {
                    view.onSucc(data);
                } else if (json.containsKey("code") && json.getInteger("code").equals(2001)) {
                    view.onSucc(data);
                } else {
                    // Any other code, or a body with no code key, reports the body's userMsg
                    // field; fastjson's getString gives null when that key is absent.
                    view.onFail(json.getString("userMsg"));
                }
            }
        });
    }
}

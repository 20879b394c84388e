/*
 * Contract for loan loading, checking and applying, where every Model result is a raw string
 * through DataCallback<String>.
 */
package app.finance.contract;

import android.content.Context;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.jiujibase.util.DataCallback;

/**
 * MVP contract for loans. The presenter's update step has no model counterpart: it goes through
 * CommonRequest.
 */
public interface LoanContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showEmpty();

        void onSucc(Object data);

        void onFail(String message);

        void showResult(String message);

        void showData(Object data);

        void showMessage(String msg);

        void showLoanError(String message);
    }

    interface Presenter extends BasePresenter {
        /**
         * Model.loadLoan takes no bank code, so this bankCode is not carried into the model by the
         * interface itself.
         */
        void loadLoan(Context context, String bankCode);

        /**
         * Model.checkLoan takes only the pay code; bankCode has no model parameter.
         */
        void checkLoan(Context context, String bankCode, String payCode);

        /**
         * payCard likewise has no Model.applyLoan parameter, which takes only the json.
         */
        void applyLoan(Context context, String json, String payCard);

        void updateLoan(Context context, String json, String id);
    }

    interface Model {
        void loadLoan(Context context, DataCallback<String> callback);

        void applyLoan(Context context, String json, DataCallback<String> callback);
        void checkLoan(Context context, String payCode, DataCallback<String> callback);
    }
}

/*
 * Defines the model-view-presenter contract for account lookup, checking and submission. Each
 * Presenter method has a Model method of the same name that takes the same arguments plus a
 * DataCallback<String>, and the View offers loading toggles and message slots for reporting the
 * outcome.
 */
package app.finance.contract;

import android.content.Context;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.jiujibase.util.DataCallback;

public interface AccountContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showQuery(String account);

        void showMessage(String message);

        void showAccountError(String message);

        void showResult(String message);

        void showSubmitted(String message);
    }

    interface Presenter extends BasePresenter {
        void loadAccount(Context context, String account);

        void queryAccount(Context context, String account);

        void checkAccount(Context context, String idCard, String verifyCode);

        /**
         * The Model counterpart names these parameters post and union; they are matched by
         * position, not by name.
         */
        void submitAccount(Context context, String postData, String name, String unionData, String mobile, String code);
    }

    interface Model {
        void loadAccount(Context context, String account, DataCallback<String> callback);

        void queryAccount(Context context, String account, DataCallback<String> callback);

        void checkAccount(Context context, String idCard, String verifyCode, DataCallback<String> callback);

        void submitAccount(Context context, String post, String name, String union, String mobile, String code, DataCallback<String> callback);
    }
}

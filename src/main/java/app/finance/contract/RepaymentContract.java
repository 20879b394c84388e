/*
 * Contract for a phone-code step in repayment. The Model offers only sendPhoneCode and
 * checkPhoneCode, whose arguments match loadRepay and submitRepay respectively apart from the
 * callback; every result comes back as a raw string through DataCallback<String>.
 */
package app.finance.contract;

import android.content.Context;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.jiujibase.util.DataCallback;

public interface RepaymentContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showRepayResult(String message);

        void showMessage(String msg);

        void showRepayError(String message);
    }

    interface Presenter extends BasePresenter {
        void loadRepay(Context context, String phone);

        /**
         * phone should be the value used in loadRepay.
         */
        void submitRepay(Context context, String phone, String code);
    }

    interface Model {
        void sendPhoneCode(Context context, String phone, DataCallback<String> callback);

        void checkPhoneCode(Context context, String phone, String code, DataCallback<String> callback);
    }
}

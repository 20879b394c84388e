/*
 * Contract for adding a bank card: loadCode takes a bank code, and addCard takes the card holder's
 * details plus a code. Model methods mirror the Presenter's with a trailing DataCallback<String>
 * that carries a raw string result, and the View keeps add failures in showAddError apart from
 * general messages in showMessage.
 */
package app.finance.contract;

import android.content.Context;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.jiujibase.util.DataCallback;

public interface BankCardAddContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void showAddError(String message);
    }

    interface Presenter extends BasePresenter {
        void loadCode(Context context, String bankCode);

        /**
         * The bankId must match the bank code passed to loadCode so that the code applies.
         */
        void addCard(Context context, String cardNo, String realName, String identity, String bankId, String phone, String code);
    }

    interface Model {
        void loadCode(Context context, String bankCode, DataCallback<String> callback);

        void addCard(Context context, String cardNo, String realName, String identity, String bankId, String phone, String code, DataCallback<String> callback);
    }
}

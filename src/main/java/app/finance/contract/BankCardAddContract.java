package app.finance.contract;

import android.content.Context;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.jiujibase.util.DataCallback;

/**
 * MVP contract for adding a card: request a code for the account, then submit the card with that
 * code.
 */
public interface BankCardAddContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void showAddError(String message);
    }

    interface Presenter extends BasePresenter {
        void loadCode(Context context, String account);

        /**
         * The account must match the one passed to loadCode so that the code applies.
         */
        void addCard(Context context, String cardType, String account, String name, String cardNo, String phone, String code);
    }

    interface Model {
        void loadCode(Context context, String account, DataCallback<String> callback);

        void addCard(Context context, String cardType, String account, String name, String cardNo, String phone, String code, DataCallback<String> callback);
    }
}

/*
 * Contract for listing and binding bank cards: loadCards delivers a UserBankData to showBankCard,
 * while sendCode and bindCard take the same card, certificate, mobile and name fields, with
 * bindCard adding the code. Presenter methods take a Context but their Model counterparts do not,
 * so no Context reaches the model through this interface.
 */
package app.finance.contract;

import android.content.Context;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.UserBankData;
import com.ch999.jiujibase.util.DataCallback;

public interface BankCardContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showCodeSent(String message);

        void showAgreement(String message);

        void showBankCard(UserBankData data);

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void loadCards(Context context);

        void sendCode(Context context, String bankCardNo, String certificateNo, String mobile, String realName);

        void bindCard(Context context, String bankCardNo, String certificateNo, String mobile, String realName, String code);
    }

    interface Model {
        void loadCards(DataCallback<UserBankData> callback);

        void sendCode(String bankCardNo, String certificateNo, String mobile, String realName, DataCallback<String> callback);

        void bindCard(String bankCardNo, String certificateNo, String mobile, String realName, String code, DataCallback<String> callback);
    }
}

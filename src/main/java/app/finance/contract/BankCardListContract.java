/*
 * Contract for the saved bank card list: loading, deleting and marking a default card, each card
 * addressed by a String id. The Model uses different names, getBankCardList, unbindBank and
 * setDefaultBank, with the same id arguments plus a callback; only the list call returns typed
 * entities, the other two return strings.
 */
package app.finance.contract;

import android.content.Context;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.BankCardEntity;
import com.ch999.jiujibase.util.DataCallback;

import java.util.List;

public interface BankCardListContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showCards(List<BankCardEntity> bankCards);

        void showListError(String message);

        void showDeleted(String message);

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void loadCards(Context context);

        void deleteCard(Context context, String id);

        void setDefaultCard(Context context, String id);
    }

    interface Model {
        void getBankCardList(Context context, DataCallback<List<BankCardEntity>> callback);

        void unbindBank(Context context, String id, DataCallback<String> callback);

        void setDefaultBank(Context context, String id, DataCallback<String> callback);
    }
}

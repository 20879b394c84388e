/*
 * Contract for the current bill: loadBill takes an int type and yields a CurrentBillEntity, while
 * loadBillDetail takes an array of ids and yields a raw string. The View separates an error, an
 * empty state and a tip message.
 */
package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.CurrentBillEntity;
import com.ch999.jiujibase.util.DataCallback;

/**
 * Current bill MVP Contract
 */
public interface CurrentBillContract {
    interface View extends BaseView<Presenter> {
        void showBill(CurrentBillEntity bills);

        void showBillError(String msg);

        void showEmpty();

        void showBillTip(String message);
    }

    interface Presenter extends BasePresenter {
        void loadBill(int type);
        void loadBillDetail(String[] ids);
    }

    interface Model {
        void loadBill(int type, DataCallback<CurrentBillEntity> callback);
        void loadBillDetail(String[] ids, DataCallback<String> callback);
    }
}

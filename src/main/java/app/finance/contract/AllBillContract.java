/*
 * Contract for listing all bills: the presenter's argument-free refresh has a Loader (not a Model)
 * counterpart that delivers an ArrayList<AllBillEntity> through a DataCallback, which the View
 * receives in showBills.
 */
package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.AllBillEntity;
import com.ch999.jiujibase.util.DataCallback;

import java.util.ArrayList;

public interface AllBillContract {
    interface View extends BaseView<Presenter> {
        void showBills(ArrayList<AllBillEntity> list);
    }

    interface Presenter extends BasePresenter {
        void refresh();
    }

    interface Loader {
        void loadAllBills(DataCallback<ArrayList<AllBillEntity>> callback);
    }
}

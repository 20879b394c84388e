/*
 * Contract for white bills: the argument-free loadWhiteBills pairs with the Model's
 * requestWhiteBills, which yields an ArrayList<WhiteBillEntity> for showWhiteBills; the View has
 * no error slot.
 */
package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.WhiteBillEntity;
import com.ch999.jiujibase.util.DataCallback;

import java.util.ArrayList;

public interface WhiteBillContract {
    interface View extends BaseView<Presenter> {
        void showWhiteBills(ArrayList<WhiteBillEntity> whiteBillEntities);
    }

    interface Presenter extends BasePresenter {
        void loadWhiteBills();
    }

    interface Model {
        void requestWhiteBills(DataCallback<ArrayList<WhiteBillEntity>> callback);
    }
}

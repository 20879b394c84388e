/*
 * Contract for repayment subsidiary entries keyed by a status and a staging id: the Presenter's
 * loadSubsidiary and the Model's requestSubsidiary take the same pair, and the Model returns an
 * ArrayList<RepaymentSubsidiaryEntity> for showSubsidiary, with no error slot on the View.
 */
package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.RepaymentSubsidiaryEntity;
import com.ch999.jiujibase.util.DataCallback;

import java.util.ArrayList;

public interface RepaymentSubsidiaryContract {
    interface View extends BaseView<Presenter> {
        void showSubsidiary(ArrayList<RepaymentSubsidiaryEntity> repaymentSubsidiaryEntities);
    }

    interface Presenter extends BasePresenter {
        void loadSubsidiary(String status, String stagingId);
    }

    interface Model {
        void requestSubsidiary(String status, String stagingId, DataCallback<ArrayList<RepaymentSubsidiaryEntity>> callback);
    }
}

package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.RepaymentDetailEntity;
import com.ch999.jiujibase.util.DataCallback;

/**
 * MVP contract for repayment detail, keyed by an id string and a status.
 */
public interface RepaymentDetailContract {
    interface View extends BaseView<Presenter> {
        void showDetail(RepaymentDetailEntity repaymentDetailEntity);
    }

    interface Presenter extends BasePresenter {
        void loadDetail(String s, String status);
    }

    interface Model {
        void requestDetail(String s, String status, DataCallback<RepaymentDetailEntity> callback);
    }
}

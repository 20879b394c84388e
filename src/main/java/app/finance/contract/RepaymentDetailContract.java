package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.RepaymentDetailEntity;
import com.ch999.jiujibase.util.DataCallback;

/**
 * MVP contract for repayment detail, keyed by a status and a staging id.
 */
public interface RepaymentDetailContract {
    interface View extends BaseView<Presenter> {
        void showDetail(RepaymentDetailEntity repaymentDetailEntity);
    }

    interface Presenter extends BasePresenter {
        void loadDetail(String status, String stagingId);
    }

    interface Model {
        void requestDetail(String status, String stagingId, DataCallback<RepaymentDetailEntity> callback);
    }
}

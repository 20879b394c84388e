package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.PaymentDetailEntity;
import com.ch999.jiujibase.util.DataCallback;

/**
 * MVP contract for the detail of a single payment, looked up by its repayment id.
 */
public interface PaymentDetailContract {
    interface View extends BaseView<Presenter> {
        void showDetail(PaymentDetailEntity paymentDetailEntity);

        void showDetailError(String msg);
    }

    interface Presenter extends BasePresenter {
        void loadDetail(String repayId);
    }

    interface Model {
        void loadDetail(String repayId, DataCallback<PaymentDetailEntity> callback);
    }
}

package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.PaymentDetailEntity;
import com.ch999.jiujibase.util.DataCallback;

/**
 * MVP contract for the detail of a single payment, looked up by order ID.
 */
public interface PaymentDetailContract {
    interface View extends BaseView<Presenter> {
        void showDetail(PaymentDetailEntity paymentDetailEntity);

        void showDetailError(String msg);
    }

    interface Presenter extends BasePresenter {
        void loadDetail(String orderID);
    }

    interface Model {
        void loadDetail(String orderID, DataCallback<PaymentDetailEntity> callback);
    }
}

/*
 * Contract for querying a consume payment: Presenter and Model take the same imei and no strings,
 * the Model adding a DataCallback that yields a ConsumePaymentEntity for showPayment; the View has
 * no error slot.
 */
package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.ConsumePaymentEntity;
import com.ch999.jiujibase.util.DataCallback;

public interface ConsumePaymentContract {

    interface View extends BaseView<Presenter> {

        void showPayment(ConsumePaymentEntity consumePaymentEntity);
    }

    interface Presenter extends BasePresenter {

        void queryPayment(String imei, String no);
    }

    interface Model {

        void queryPayment(String imei, String no, DataCallback<ConsumePaymentEntity> paymentEntityDataCallback);
    }
}

/*
 * Contract for two separate record lists, consumption and payment, each with its own argument-free
 * Presenter load, Model load and View display. Both share a single showRecordError slot, so the
 * View cannot tell from the call which list failed.
 */
package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.ConsumeRecordEntity;
import com.ch999.finance.data.PaymentRecordEntity;
import com.ch999.jiujibase.util.DataCallback;

import java.util.ArrayList;

public interface PaymentRecordContract {
    interface View extends BaseView<Presenter> {
        void showConsumes(ArrayList<ConsumeRecordEntity> consumeRecordEntities);

        void showPayments(ArrayList<PaymentRecordEntity> paymentRecordEntities);

        void showRecordError(String msg);
    }

    interface Presenter extends BasePresenter {
        void loadConsume();

        void loadPayment();
    }

    interface Model {
        void loadConsume(DataCallback<ArrayList<ConsumeRecordEntity>> callback);

        void loadPayment(DataCallback<ArrayList<PaymentRecordEntity>> callback);
    }
}

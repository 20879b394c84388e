/*
 * Bill detail view tied to the concrete ChargePresenter, with separate failure, warning and toast
 * message callbacks.
 */
package app.finance.contract;

import com.ch999.finance.common.BaseView;
import com.ch999.finance.presenter.ChargePresenter;

public interface BillDetailView extends BaseView<ChargePresenter> {
    void showFailure(String message);

    void showWarning(String message);

    void showToast(String message);
}

/*
 * Callback view for credit data: showCredit on success, onFail with a message otherwise.
 */
package app.finance.contract;

import com.ch999.finance.data.CreditData;

public interface CreditView {

    void onFail(String message);

    void showCredit(CreditData creditData);
}

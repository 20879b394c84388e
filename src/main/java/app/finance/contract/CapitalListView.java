/*
 * View interface receiving either a list of CapitalData or an error message.
 */
package app.finance.contract;

import com.ch999.finance.data.CapitalData;

import java.util.List;

public interface CapitalListView {

    void showCapitals(List<CapitalData> capitals);

    void showCapitalError(String message);

}

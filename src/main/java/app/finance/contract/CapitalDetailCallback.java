/*
 * Single-method callback that hands a loaded CapitalDetailData to its receiver.
 */
package app.finance.contract;

import com.ch999.finance.data.CapitalDetailData;

public interface CapitalDetailCallback {
    void onCapitalDetail(CapitalDetailData data);
}

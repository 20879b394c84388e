/*
 * Declares the callback through which the trade-in floor passes a tapped ranking entry to its
 * host.
 */
package com.ch999.home.holder;

import com.ch999.home.model.bean.RecycleFloorBean;

/** The trade-in floor. */
public class HomeRecycleTradeInHolder {

    public interface TradeInListener {
        void onTradeInClick(RecycleFloorBean.RankVOBean.TradeInBean bean);
    }
}

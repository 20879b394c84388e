package com.ch999.home.holder;

import com.ch999.home.model.bean.HomeStyleBean;

/** The bargain floor; a tap on it goes to its listener. */
public class HomeBargainListHolder {

    /**
     * Receives the style of the floor that was tapped.
     */
    public interface BargainListener {
        void onStyleClick(HomeStyleBean style);
    }
}

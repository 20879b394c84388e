package com.ch999.home.holder;

import com.ch999.home.model.bean.HomeStyleBean;

/** The group-buy floor; its action button (subscribe) goes to its listener. */
public class HomePintuanHolder {

    /**
     * Receives the style whose action button was pressed.
     */
    public interface PintuanListener {
        void onStyleAction(HomeStyleBean style);
    }
}

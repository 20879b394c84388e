package com.ch999.home.holder;

import com.ch999.jiujibase.model.DialogBean;

/** The order-state floor; a dialog or a link to open goes to its listener. */
public class OrderContentHolder {

    /**
     * Receives the dialog to show and the link to open.
     */
    public interface OrderListener {
        void onDialogAction(DialogBean dialogBean, String link);
    }
}

package com.ch999.home.holder;

/** The new-product floor; its tab changes go to its listener. */
public class HomeNewProductHolder {

    /**
     * Receives the index of the newly selected tab.
     */
    public interface NewProductListener {
        void onNewProductTabChanged(int index);
    }
}

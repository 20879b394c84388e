package com.ch999.home.holder;

import android.os.CountDownTimer;
import com.ch999.home.adapter.QiangGouCategoryAdapter;

/** The flash-sale floor; its listener hears page, timer and category changes. */
public class HomeQiangGouHolder {

    /**
     * The holder hands over its countdown timer and both category adapters, so the owner can
     * manage them.
     */
    public interface QiangGouListener {
        void onQiangGouPageChanged(int page);

        void setCountDownTimer(CountDownTimer countDownTimer);

        void bindCategoryAdapters(QiangGouCategoryAdapter adapter, QiangGouCategoryAdapter popAdapter);

        void onCategoryScrollTo(int position);
    }
}

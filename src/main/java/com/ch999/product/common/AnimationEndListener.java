package com.ch999.product.common;

import android.view.animation.Animation;

/** An animation listener that only needs the end. */
public abstract class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Start and repeat do nothing, so a subclass implements only onAnimationEnd.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

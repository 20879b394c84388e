package com.ch999.finance.common;

/**
 * Base of the finance presenters: the lifecycle calls a screen may pass on. Each presenter
 * overrides the ones it uses; the rest do nothing.
 */
public interface BasePresenter {
    default void start() {
    }

    /**
     * destroy and onDestroy are separate hooks, so overriding one does not cover the other.
     */
    default void destroy() {
    }

    default void onResume() {
    }

    default void onDestroy() {
    }
}

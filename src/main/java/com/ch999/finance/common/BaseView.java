package com.ch999.finance.common;

/**
 * Base of the finance views: a presenter registers itself with its view.
 */
public interface BaseView<T> {
    /**
     * The view keeps whatever presenter it is handed. T fixes which presenter type that is.
     */
    void setPresenter(T presenter);
}

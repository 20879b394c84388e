package com.ch999.baseres;

/**
 * A view that is handed one loaded result.
 */
public interface ResultView {
    /**
     * Called with the loaded result; each caller decides its type.
     */
    void onSucc(Object data);
}

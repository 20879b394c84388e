package com.ch999.user.presenter

/** Login flow; its tag marks the views added to the one-key login page. */
class LoginPresenter {
    companion object {
        /**
         * A compile-time constant, so Java callers can use it inline.
         */
        const val CUSTOM_VIEW_TAG = "login_custom_view"
    }
}

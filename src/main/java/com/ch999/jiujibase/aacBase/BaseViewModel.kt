package com.ch999.jiujibase.aacBase

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * A view model bound to the screen that owns it: [attach] hands the owner in, then the
 * subclass registers its observers on the owner's lifecycle.
 */
abstract class BaseViewModel<T : LifecycleOwner> : ViewModel() {

    @JvmField
    protected var owner: T? = null

    /**
     * owner stays null until this runs. Calling it again registers the observers a second time.
     */
    fun attach(owner: T) {
        this.owner = owner
        initObserver()
    }

    protected abstract fun initObserver()
}

package com.ch999.product.compare.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the compare screen: whether the compare dialog opens, and added compare items. */
abstract class BaseProductCompareViewModel : ViewModel() {
    /**
     * Writable only by subclasses; the screen gets them read-only through the functions below.
     */
    protected val showCompareDialog = MutableLiveData<Boolean>()
    protected val compareItemAdded = MutableLiveData<Int>()

    fun showCompareDialog(): LiveData<Boolean> = showCompareDialog

    fun compareItemAdded(): LiveData<Int> = compareItemAdded

    /** Sends the user's feedback of [feedBackType] on the compare [id]. */
    abstract fun productFeedback(feedBackType: Int, id: String?)
}

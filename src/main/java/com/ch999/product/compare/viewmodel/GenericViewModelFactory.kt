/*
 * Lets a ViewModelProvider build a view model from a lambda, for example one that passes
 * constructor arguments.
 */
package com.ch999.product.compare.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes view models with [create]. */
class GenericViewModelFactory<VM : ViewModel>(private val create: () -> VM) : ViewModelProvider.Factory {
    /**
     * The requested class is ignored and the lambda's result is cast unchecked. Asking for a
     * different type therefore fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

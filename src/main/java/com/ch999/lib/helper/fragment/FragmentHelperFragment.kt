/*
 * Inflates a ViewBinding through the constructor's factory and attaches helper objects built by
 * the constructor's factory lambdas when the fragment is constructed. onCreateView creates the
 * binding, passes it through bindView and onBindingReady, stores it and returns its root.
 * onDestroyView clears it, so the binding is readable only between those two callbacks.
 */
package com.ch999.lib.helper.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

open class FragmentHelperFragment<VB : ViewBinding>(
    private val onCreateViewBinding: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> VB,
    vararg onCreateHelpers: ((FragmentHelperFragment<VB>) -> FragmentHelper<VB>)?
) : Fragment() {

    private val helpers = mutableListOf<FragmentHelper<VB>>()
    val helperList: MutableList<FragmentHelper<VB>>
        get() = helpers

    private var binding: VB? = null
    val bindingOrNull: VB?
        get() = binding

    protected open fun onBindingReady(binding: VB) {
    }

    protected open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        return onCreateViewBinding.invoke(inflater, container, false)
    }

    protected open fun bindView(binding: VB) {
        onBindingReady(binding)
    }

    protected fun getBinding(): VB? {
        return binding
    }

    protected fun setBinding(binding: VB?) {
        this.binding = binding
    }

    init {
        for (onCreateHelper in onCreateHelpers) {
            // Null factories are skipped by continue. This init runs before any subclass
            // initializer, so factories receive a fragment whose subclass properties are not yet
            // set.
            helpers.add(onCreateHelper?.invoke(this) ?: continue)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = createBinding(inflater, container)
        // The field is still unset here, so overrides of bindView or onBindingReady must use the
        // parameter; requireBinding() would throw.
        bindView(binding)
        this.binding = binding
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops the reference to the destroyed view tree; after this, bindingOrNull is
        // null and requireBinding() throws.
        binding = null
    }

    // Returns the first helper whose runtime class is exactly T.
    inline fun <reified T : FragmentHelper<VB>> findHelper(): FragmentHelper<VB>? {
        return helperList.find { it::class.java == T::class.java }
    }

    protected fun requireBinding(): VB {
        // Throws NullPointerException when called before onCreateView has stored a binding or
        // after onDestroyView.
        return binding!!
    }
}

/*
 * Inflates the subclass's binding in onCreateView and returns its root, then calls initView from
 * onViewCreated, so subclasses can use binding there.
 */
package com.ch999.lib.tools.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import toast.ToastUtils

/** A tools fragment whose view is a ViewBinding; [initView] runs once the view is made. */
abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    open fun initView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun showTip(message: String) {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
        ToastUtils.show(requireContext(), message)
    }
}

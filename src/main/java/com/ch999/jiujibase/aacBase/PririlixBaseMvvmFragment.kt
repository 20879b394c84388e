/*
 * Base fragment that holds a ViewBinding only between onCreateView and onDestroyView. Subclasses
 * build it in createBinding. Outside that window, binding throws, while nullableBinding returns
 * null.
 */
package com.ch999.jiujibase.aacBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ch999.baseres.BaseFragment

abstract class PririlixBaseMvvmFragment<VB : ViewBinding> : BaseFragment() {

    protected var _binding: VB? = null

    protected val binding: VB
        get() = _binding!!

    val nullableBinding: VB?
        get() = _binding

    protected abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so the fragment no longer holds the dead view
        // hierarchy.
        _binding = null
    }
}

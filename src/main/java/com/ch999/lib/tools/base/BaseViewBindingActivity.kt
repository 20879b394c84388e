/*
 * Builds a screen from a subclass-supplied ViewBinding and wires a shared title bar. onCreate sets
 * the binding as content and copies the current title into tvTitle. It sets up the immersion
 * status bar only when the fakeStatusBar view exists, then runs initTitleBar and finally
 * onPostInit.
 */
package com.ch999.lib.tools.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.ch999.lib.tools.function.R
import com.gyf.immersionbar.ImmersionBar

abstract class BaseViewBindingActivity<VB: ViewBinding> : BaseUtilActivity(){

    open var activityTitle: CharSequence? = null
        set(value) {
            field = value
            // A null title is stored, but the shown text keeps its old value.
            if (value != null) {
                findViewById<TextView>(R.id.tvTitle)?.text = value
            }
        }
        get() {
            return field
        }

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    protected lateinit var binding: VB

    protected open val fakeStatusBar: Int = R.id.fakeStatusBar

    fun isDarkMode() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        activityTitle = title
    }

    protected open fun onPostInit() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be content before the lookups below, since they search this view.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)

        title?.let {
            activityTitle = it
        }
        findViewById<View?>(fakeStatusBar)?.let {
            ImmersionBar.with(this)
                .titleBar(it.id)
                .statusBarColor(com.ch999.oa.base.resource.R.color.color_transparent)
                .statusBarDarkFont(!isDarkMode())
                .init()
        }
        initTitleBar()
        onPostInit()
    }

    /**
     * Overrides must call super to keep the back button and the background alpha.
     */
    @CallSuper
    protected open fun initTitleBar() {
        findViewById<View?>(R.id.ivBack)?.setOnClickListener { onBackPressed() }

        findViewById<View?>(R.id.viewTitleBg)?.let {
            // In dark mode the title background is kept faint, at 0.1 alpha.
            it.alpha = if (isDarkMode()) 0.1f else 1f
        }
    }

}

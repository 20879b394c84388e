package com.ch999.lib.tools.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import agreement.AgreementDialog
import com.ch999.lib.tools.R
import com.ch999.lib.tools.utils.AppWidgetUtils
import com.ch999.lib.tools.utils.NavigationBarUtils
import com.gyf.immersionbar.ImmersionBar

open class BaseActivity: AppCompatActivity() {

    private val agreementDialog by lazy {
        AgreementDialog(this)
    }

    /**
     * Runs on every resources lookup, so the check is repeated each time; the update only happens
     * when the scale is not 1.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res.configuration
        // Ignore the system font scale
        if (config.fontScale != 1f) {
            // A default Configuration has fontScale 1, but this also replaces the rest of the
            // current configuration with defaults.
            val newConfig = Configuration().apply { setToDefaults() }
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new dialog instance is made lazily on first use and is reused afterwards.
        // An agreed user goes on; otherwise the dialog asks, and declining leaves for the disagree intent.
        if (!AppWidgetUtils.isHelperAgreed()) {
            agreementDialog.show()
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // Runs after every setContentView(View) call, so each new content view gets the bar setup
        // again.
        ImmersionBar.with(this)
            .titleBar(R.id.fake_status_bar)
            .statusBarColor(android.R.color.transparent)
            .statusBarDarkFont(!NavigationBarUtils.hasNavigationBar(this))
            .init()
    }

}

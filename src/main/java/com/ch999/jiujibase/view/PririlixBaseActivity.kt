package com.ch999.jiujibase.view

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: holds the context and a loading dialog; subclasses fill in the
 * findViewById / setUp / refreshView / loadData steps they need.
 */
abstract class PririlixBaseActivity : AppCompatActivity() {

    @JvmField
    var context: Context? = null

    /** The loading dialog shown while a request runs. */
    @JvmField
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        dialog = ProgressDialog(this).apply { setMessage("加载中...") }
    }

    fun isDarkMode(): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    open fun findViewById() {}

    open fun loadData() {}

    open fun refreshView() {}

    open fun setUp() {}
}

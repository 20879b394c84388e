/*
 * Gives activities one shared loading dialog and toast-based error reporting. loadWithLoading
 * shows the dialog, runs a suspend block in lifecycleScope and dismisses it afterward.
 * handleResult hands a failed Result's exception down a chain that ends in a toast.
 */
package com.ch999.lib.tools.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ch999.lib.view.dialog.loading.PririlixLoadingDialogHelper
import toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseUtilActivity : AppCompatActivity(){
    protected val activity: BaseUtilActivity get() = this

    protected val context: Context get() = this

    /**
     * Built on the first show or dismiss call and then reused, so both calls act on the same
     * helper.
     */
    private val loadingDialogHelper: PririlixLoadingDialogHelper by lazy {
        PririlixLoadingDialogHelper(activity)
    }

    fun showToastText(message: String?) = activity.showToast(message)


    /**
     * 隐藏LoadingDialog
     */
    fun dismissLoading() {
        loadingDialogHelper.dismissLoadingDialog()
    }

    /**
     * 启动协程并显示LoadingDialog
     */
    fun loadWithLoading(keepLoading: Boolean = false, load: suspend CoroutineScope.() -> Unit): Job {
        // Runs in lifecycleScope, so it is cancelled with the activity's lifecycle. With
        // keepLoading true the dialog stays up until dismissLoading is called.
        return lifecycleScope.launch {
            showLoading()
            // The dialog is dismissed even when load throws or is cancelled.
            try {
                load.invoke(this)
            } finally {
                if(!keepLoading) dismissLoading()
            }
        }
    }

    /**
     * Returns the same Result unchanged; a success shows nothing.
     */
    fun <T>handleResult(result: Result<T>): Result<T> {
        result.exceptionOrNull()?.let {
            e -> activity.showException(e)
        }
        return result
    }

    fun showErrorToast(message: String?) {
        activity.showToast(message)
    }

    fun showErrorMessage(message: String?) {
        activity.showErrorToast(message)
    }

    /**
     * Passes through showErrorMessage and showErrorToast to showToast.
     */
    fun showException(e: Throwable){
        activity.showErrorMessage(e.localizedMessage)
    }

    fun showToast(message: String?) {
        ToastUtils.show(this, message)
    }

    /**
     * 显示LoadingDialog
     *
     */
    fun showLoading() {
        loadingDialogHelper.showLoadingDialog()
    }
}

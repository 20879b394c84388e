package com.ch999.jiujibase.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ch999.lib.common.extension.startActivitySafely
import com.ch999.lib.view.swipeback.SwipeBackFacade
import com.ch999.product.detail.ProductDetailActivity

/**
 * Opens the app's pages.
 */
object ActivityNavigator {

    /** The product detail screen of [ppid]; image, name and price show until the detail has loaded. */
    @JvmStatic
    fun openProductDetail(context: Context, ppid: String, imagePath: String?, name: String?, price: String?, skuId: String?, from: String?) {
        val intent = Intent(context, ProductDetailActivity::class.java)
            .putExtra("ppid", ppid).putExtra("imagePath", imagePath).putExtra("name", name)
            .putExtra("price", price).putExtra("skuId", skuId).putExtra("from", from)
        // A non-Activity context needs a new task, or startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openProduct(context: Context, ppid: String, imagePath: String?, name: String?, price: String?, skuId: String?) =
        openProductDetail(context, ppid, imagePath, name, price, skuId, "")

    /**
     * Back to the home page, closing the pages above it; enterAnim and exitAnim are the transition
     * (0, 0: none).
     */
    @JvmStatic
    fun openPrevious(context: Context, enterAnim: Int, exitAnim: Int) {
        // If no home activity is known, nothing opens and no transition is set.
        val home = SwipeBackFacade.homeActivityClassName ?: return
        val intent = Intent().setClassName(context, home)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // overridePendingTransition exists only on Activity and only matters after a start that
        // succeeded.
        if (context.startActivitySafely(intent) && context is Activity) {
            context.overridePendingTransition(enterAnim, exitAnim)
        }
    }
}

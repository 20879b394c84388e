package com.ch999.jiujibase.util

import android.content.Context
import android.content.Intent
import com.ch999.product.detail.ProductDetailActivity

/** Opens the app's screens. */
object ActivityNavigator {
    /** The product detail screen of [ppid]; image, name and price show until the detail has loaded. */
    @JvmStatic
    fun openProductDetail(context: Context, ppid: String, imagePath: String?, name: String?, price: String?, skuId: String?, from: String?) {
        val intent = Intent(context, ProductDetailActivity::class.java)
            .putExtra("ppid", ppid).putExtra("imagePath", imagePath).putExtra("name", name)
            .putExtra("price", price).putExtra("skuId", skuId).putExtra("from", from)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openProduct(context: Context, ppid: String, imagePath: String?, name: String?, price: String?, skuId: String?) =
        openProductDetail(context, ppid, imagePath, name, price, skuId, "")
}

/*
 * Builds one text row per package and shows them as an AlertDialog list. A tap looks up the
 * package by its row index and hands it to the callback set earlier, or does nothing if none was
 * set.
 */
package com.ch999.product.view.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ch999.jiujibase.data.ProductPackageBean
import com.ch999.jiujibase.util.PriceFormatter

/**
 * Lists packages to buy; picking one hands its goods' ppids, its group id and its index to the
 * callback.
 */
class PurchasePackDialog(private val context: Context) {
    private var callback: ((List<String>, String, Int) -> Unit)? = null

    fun setCallback(callback: (List<String>, String, Int) -> Unit) {
        this.callback = callback
    }

    fun show(packages: List<ProductPackageBean>, ppid: String?) {
        // The shown price is the original minus the reduced price, e.g. 5999 and 200 give 5799. A
        // package without a name lists its goods' names joined by "+".
        val rows = packages.map { p ->
            val price = PriceFormatter.parseDouble(p.originalPrice) - PriceFormatter.parseDouble(p.reducedPrice)
            "${p.name ?: p.goodsList.joinToString("+") { it.name.orEmpty() }}  ¥${PriceFormatter.formatPrice(price.toString())}"
        }.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle("套餐购买")
            .setItems(rows) { _, which ->
                val pkg = packages[which]
                // A null group id is passed as an empty string.
                callback?.invoke(pkg.goodsList.map { it.ppid }, pkg.groupId.orEmpty(), which)
            }
            .show()
    }
}

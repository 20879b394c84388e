/*
 * A singleton forwards every callback call to a single registered implementation. Calls made
 * before setDependency are silently ignored.
 */
package com.ch999.cart

import android.view.View
import android.widget.ImageView
import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding
import com.google.gson.JsonObject

object CartSuspensionProxy : CartSuspensionCallback {

    /**
     * This is null until setDependency runs. The safe calls below turn each method into a no-op
     * while it is null.
     */
    private var dependency: CartSuspensionCallback? = null

    override fun showSuspension(
        item: BottomSuspensionData?,
        binding: BottomSuspensionCartConfirmBinding?
    ) {
        dependency?.showSuspension(item, binding)
    }

    override fun bindTips(json: JsonObject?, ivTips: ImageView, view: View?) {
        dependency?.bindTips(json, ivTips, view)
    }

    /**
     * Each call replaces any earlier dependency.
     */
    fun setDependency(dependency: CartSuspensionCallback) {
        this.dependency = dependency
    }
}

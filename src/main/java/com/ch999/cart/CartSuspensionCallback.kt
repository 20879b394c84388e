/*
 * Contract for showing a bottom suspension panel on a cart-confirm binding and for binding a tips
 * image from JSON.
 */
package com.ch999.cart

import android.view.View
import android.widget.ImageView
import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding
import com.google.gson.JsonObject

interface CartSuspensionCallback {

    fun showSuspension(item: BottomSuspensionData?, binding: BottomSuspensionCartConfirmBinding?)

    /**
     * Callers may omit view; it then defaults to null.
     */
    fun bindTips(json: JsonObject?, ivTips: ImageView, view: View? = null)
}

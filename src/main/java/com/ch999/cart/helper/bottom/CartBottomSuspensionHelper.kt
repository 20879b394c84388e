/*
 * Shows the cart page's bottom suspension bar from arrival data inside the fragment's
 * flAboveConfirm container. When that bar is shown, the make-up-order bar is hidden.
 */
package com.ch999.cart.helper.bottom

import android.view.View
import android.view.ViewGroup
import com.ch999.cart.R
import com.ch999.cart.databinding.LayoutCartMakeUpOrderBinding
import com.ch999.cart.model.CartArrivalData

class CartBottomSuspensionHelper : BaseBottomSuspensionHelper() {

    // tip显示了，灰条就不显示了
    fun bindArrivalData(
        fragmentView: View?,
        binding: LayoutCartMakeUpOrderBinding?,
        arrivalData: CartArrivalData?
    ) {
        binding ?: return
        val parent = fragmentView?.findViewById<ViewGroup>(R.id.flAboveConfirm)
        // No callback is passed, so the button opens the data's link.
        if (show(arrivalData?.bottomSuspension, parent, null)) {
            binding.llMakeUpOrder.visibility = View.GONE
        }
    }

}

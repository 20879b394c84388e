/*
 * Shows the confirm-order page's bottom suspension bar inside flBottomSuspension from stock state
 * data, using its own click handler. A click opens the data's link when there is one. Otherwise,
 * for type 2, it clicks the distribution selector child tagged 1.
 */
package com.ch999.cart.helper.bottom

import androidx.core.view.children
import com.ch999.cart.databinding.ActivityCartConfirmOrder2Binding
import com.ch999.cart.model.StockStateTimeData
import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.lib.common.extension.LinkOpener
import com.ch999.lib.common.provider.PririlixContextProvider

class CartConfirmBottomSuspensionHelper : BaseBottomSuspensionHelper() {

    companion object {
        // 配送
        private const val TYPE_EXPRESS = 2
    }

    fun bindStockState(
        stockStateTimeData: StockStateTimeData?,
        binding: ActivityCartConfirmOrder2Binding?
    ) {
        binding ?: return
        show(stockStateTimeData?.bottomSuspension, binding.flBottomSuspension) {
            onSuspensionClick(it, binding)
        }
    }

    private fun onSuspensionClick(
        data: BottomSuspensionData,
        binding: ActivityCartConfirmOrder2Binding
    ) {
        if (!data.link.isNullOrEmpty()) {
            // The link opens with the top context, falling back to the application context when
            // none is available.
            LinkOpener.openLink(PririlixContextProvider.topContext() ?: PririlixContextProvider.appContext(), data.link)
            return
        }
        // With no link and any type other than TYPE_EXPRESS, the click does nothing.
        if (data.type == TYPE_EXPRESS) {
            // click tag 1
            binding.clDistribution.llDistributionSelector.children
                .firstOrNull { it.tag == 1 }?.callOnClick()
        }
    }

}

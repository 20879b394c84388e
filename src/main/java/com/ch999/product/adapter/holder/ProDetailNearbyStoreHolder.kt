/*
 * Binds the store floor with a fixed title and the name and address of the shop held in the
 * floor's data. A tap on the row is forwarded to the store callback.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.*
import com.ch999.product.databinding.ItemProductNearbyStoreBinding
import com.ch999.product.helper.ProDetailFloorHelper

/** The 门店 floor of the product detail: the chosen store and its address. */
class ProDetailNearbyStoreHolder(
    parent: ViewGroup,
    private val callback: ProDetailFloorHelper.ProDetailFloorCallback
) : ProDetailBaseHolder<ItemProductNearbyStoreBinding>(
    ItemProductNearbyStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bindItem(item: ProDetailFloorBean) {
        binding.nearTitle.text = "门店"
        // When the data is not a ShopListBean, shop is null, so both the name and address views
        // are hidden.
        val shop = item.data as? DetailNoCacheEntity.ShopStockBean.ShopListBean
        // Hidden on every bind, so this floor shows only the shop name and address.
        binding.chosenRealMachine.visibility = View.GONE
        binding.tvProductChosenShopStock.visibility = View.GONE
        show(binding.tvProductChosenShop, shop?.name)
        show(binding.tvProductChosenShopOpenTime, shop?.address)
        itemView.setOnClickListener { callback.onStoreClick() }
    }

    /**
     * Sets the text, then hides the view when the text is null or empty. For example, a shop with
     * a name but no address shows its name alone.
     */
    private fun show(view: android.widget.TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

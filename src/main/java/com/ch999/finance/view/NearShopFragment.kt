/*
 * Shows nearby shops: start registers the presenter, starts it and loads the shops; the refresh
 * button calls refreshShops rather than loadShops.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.NearShopContract
import com.ch999.finance.data.NearShopData
import com.ch999.finance.presenter.NearShopPresenter

/** FIN-15: the shops near the user. */
class NearShopFragment : FinanceFragment(), NearShopContract.View {

    private lateinit var presenter: NearShopContract.Presenter

    override fun setPresenter(presenter: NearShopContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        button("刷新") { presenter.refreshShops(requireContext()) }
        NearShopPresenter(this, BaitiaoApi())
        presenter.start()
        presenter.loadShops(requireContext())
    }

    /**
     * A null list appends a single "null" line; an empty one appends nothing.
     */
    override fun showShops(nearShopDatas: List<NearShopData>?) = show(nearShopDatas)

    override fun showShopError(message: String?) = show(message)
}

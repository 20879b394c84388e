/*
 * Shows every bill: start builds the presenter, relying on it to hand itself back through
 * setPresenter, then asks it to refresh, and the bills come back through showBills.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.AllBillContract
import com.ch999.finance.data.AllBillEntity
import com.ch999.finance.presenter.AllBillPresenter

/** FIN-2: all bills. */
class AllBillFragment : FinanceFragment(), AllBillContract.View {

    private lateinit var presenter: AllBillContract.Presenter

    override fun setPresenter(presenter: AllBillContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        AllBillPresenter(requireContext(), this, BaitiaoApi())
        presenter.refresh()
    }

    /**
     * A null list appends one "null" line.
     */
    override fun showBills(list: ArrayList<AllBillEntity>?) = show(list)
}

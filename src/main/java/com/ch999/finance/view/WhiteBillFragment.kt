/*
 * Registers and starts the presenter, then loads the white bills; each bill appends its own line,
 * and a null list appends one "null" line.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.WhiteBillContract
import com.ch999.finance.data.WhiteBillEntity
import com.ch999.finance.presenter.WhiteBillPresenter

/** FIN-23: the white bills. */
class WhiteBillFragment : FinanceFragment(), WhiteBillContract.View {

    private lateinit var presenter: WhiteBillContract.Presenter

    override fun setPresenter(presenter: WhiteBillContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        // The constructor must set presenter through setPresenter before the calls below.
        WhiteBillPresenter(requireContext(), this, BaitiaoApi())
        presenter.start()
        presenter.loadWhiteBills()
    }

    override fun showWhiteBills(whiteBillEntities: ArrayList<WhiteBillEntity>?) = show(whiteBillEntities)
}

/*
 * On start registers and starts the presenter, then loads the detail for the "status" and
 * "stagingId" arguments and appends it as one line.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.RepaymentDetailContract
import com.ch999.finance.data.RepaymentDetailEntity
import com.ch999.finance.presenter.RepaymentDetailPresenter

/** FIN-20: the repayment of "stagingId" in "status". */
class RepaymentDetailFragment : FinanceFragment(), RepaymentDetailContract.View {

    private lateinit var presenter: RepaymentDetailContract.Presenter

    override fun setPresenter(presenter: RepaymentDetailContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        RepaymentDetailPresenter(requireContext(), this, BaitiaoApi())
        presenter.start()
        // Status goes first, stagingId second; absent arguments are empty strings.
        presenter.loadDetail(arg("status"), arg("stagingId"))
    }

    override fun showDetail(repaymentDetailEntity: RepaymentDetailEntity?) = show(repaymentDetailEntity)
}

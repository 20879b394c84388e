/*
 * Loads the detail of the "repayId" argument on start; the detail or its error is appended as one
 * line.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.PaymentDetailContract
import com.ch999.finance.data.PaymentDetailEntity
import com.ch999.finance.presenter.PaymentDetailPresenter

/** FIN-17: the detail of repayment "repayId". */
class PaymentDetailFragment : FinanceFragment(), PaymentDetailContract.View {

    private lateinit var presenter: PaymentDetailContract.Presenter

    override fun setPresenter(presenter: PaymentDetailContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        PaymentDetailPresenter(requireContext(), this, BaitiaoApi())
        // An absent repayId is sent as an empty string; the presenter must already be set by its
        // constructor.
        presenter.loadDetail(arg("repayId"))
    }

    override fun showDetail(paymentDetailEntity: PaymentDetailEntity?) = show(paymentDetailEntity)

    override fun showDetailError(msg: String?) = show(msg)
}

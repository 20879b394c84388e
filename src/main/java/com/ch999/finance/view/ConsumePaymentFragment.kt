/*
 * Queries one consume payment on start by the order and instalment ids from the arguments, and
 * appends the answer as a line.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.ConsumePaymentContract
import com.ch999.finance.data.ConsumePaymentEntity
import com.ch999.finance.presenter.ConsumePaymentPresenter

/** FIN-7: one consume payment, by "orderId" and "instaId". */
class ConsumePaymentFragment : FinanceFragment(), ConsumePaymentContract.View {

    private lateinit var presenter: ConsumePaymentContract.Presenter

    override fun setPresenter(presenter: ConsumePaymentContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        ConsumePaymentPresenter(requireContext(), this, BaitiaoApi())
        // Missing arguments come through as empty strings, not null; the presenter must already be
        // set by its constructor.
        presenter.queryPayment(arg("orderId"), arg("instaId"))
    }

    override fun showPayment(consumePaymentEntity: ConsumePaymentEntity?) = show(consumePaymentEntity)
}

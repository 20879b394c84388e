/*
 * Requests consume records and then payment records on start; both lists and any error append to
 * the one result text, one line per record.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.PaymentRecordContract
import com.ch999.finance.data.ConsumeRecordEntity
import com.ch999.finance.data.PaymentRecordEntity
import com.ch999.finance.presenter.ConsumeRecordPresenter

/** FIN-8: consume records and payment records. */
class ConsumeRecordFragment : FinanceFragment(), PaymentRecordContract.View {

    private lateinit var presenter: PaymentRecordContract.Presenter

    override fun setPresenter(presenter: PaymentRecordContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        // The constructor is relied on to set presenter through setPresenter; otherwise the next
        // line reads an unset lateinit field and throws.
        ConsumeRecordPresenter(requireContext(), this, BaitiaoApi())
        presenter.loadConsume()
        presenter.loadPayment()
    }

    override fun showConsumes(consumeRecordEntities: ArrayList<ConsumeRecordEntity>?) = show(consumeRecordEntities)

    override fun showPayments(paymentRecordEntities: ArrayList<PaymentRecordEntity>?) = show(paymentRecordEntities)

    override fun showRecordError(msg: String?) = show(msg)
}

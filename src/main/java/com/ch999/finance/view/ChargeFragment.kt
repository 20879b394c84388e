/*
 * Offers a password check and a pay-code button; both call the ChargePresenter, which must have
 * registered itself through setPresenter by the first tap, and nothing is requested before a tap.
 */
package com.ch999.finance.view

import app.baitiao.api.InstallmentCodeApi
import app.finance.contract.BillDetailView
import com.ch999.finance.presenter.ChargePresenter

/** FIN-6: check the instalment pay password, send a pay code. */
class ChargeFragment : FinanceFragment(), BillDetailView {

    private lateinit var presenter: ChargePresenter

    override fun setPresenter(presenter: ChargePresenter) {
        this.presenter = presenter
    }

    override fun start() {
        val password = field("支付密码")
        button("校验密码") { presenter.verifyPassword(password.text.toString()) }
        button("发送支付验证码") { presenter.sendPayCode() }
        ChargePresenter(requireContext(), this, InstallmentCodeApi())
    }

    /**
     * Failures, warnings and toasts all land as plain lines in the same result text.
     */
    override fun showFailure(message: String?) = show(message)

    override fun showWarning(message: String?) = show(message)

    override fun showToast(message: String?) = show(message)
}

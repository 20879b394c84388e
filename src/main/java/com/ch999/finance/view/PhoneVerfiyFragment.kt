/*
 * Sends a code to the typed phone and verifies it through a presenter built on PhoneCodeApi; start
 * only registers and starts the presenter, so nothing is sent until a tap.
 */
package com.ch999.finance.view

import app.baitiao.api.PhoneCodeApi
import app.finance.contract.RepaymentContract
import com.ch999.finance.presenter.PhoneVerifyPresenter

/** FIN-18: verify a phone: send it a code, check the code typed. */
class PhoneVerfiyFragment : FinanceFragment(), RepaymentContract.View {

    private lateinit var presenter: RepaymentContract.Presenter

    override fun setPresenter(presenter: RepaymentContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        // Prefilled from the "phone" argument; both buttons read the current text, so edits are
        // honoured.
        val phone = field("手机号", arg("phone"))
        val code = field("验证码")
        button("发送验证码") { presenter.loadRepay(requireContext(), phone.text.toString()) }
        button("验证") { presenter.submitRepay(requireContext(), phone.text.toString(), code.text.toString()) }
        PhoneVerifyPresenter(this, PhoneCodeApi())
        presenter.start()
    }

    override fun showRepayResult(message: String?) = show(message)

    override fun showRepayError(message: String?) = show(message)
}

/*
 * Builds six fields and two buttons; a tap reads the fields and calls the presenter, which its
 * constructor is relied on to register through setPresenter. Nothing loads on start.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.BankCardAddContract
import com.ch999.finance.presenter.BindCardPresenter

/** FIN-4: add a bank card: ask a code for the bank, then submit the card with it. */
class BindCardFragment : FinanceFragment(), BankCardAddContract.View {

    private lateinit var presenter: BankCardAddContract.Presenter

    override fun setPresenter(presenter: BankCardAddContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        val fields = listOf("银行卡号", "姓名", "身份证号", "银行编号", "预留手机号", "验证码").map { field(it) }
        // Only the fourth field, the bank number, goes into the code request.
        button("获取验证码") { presenter.loadCode(requireContext(), fields[3].text.toString()) }
        button("添加") {
            val typed = fields.map { it.text.toString() }
            // typed follows the hint list's order; reordering the hints reorders the arguments.
            presenter.addCard(requireContext(), typed[0], typed[1], typed[2], typed[3], typed[4], typed[5])
        }
        BindCardPresenter(this, BaitiaoApi())
    }

    override fun showAddError(message: String?) = show(message)
}

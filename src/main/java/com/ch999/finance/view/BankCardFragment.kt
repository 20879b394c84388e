/*
 * Lists the user's cards on start and offers a send-code and a bind button over five text fields.
 * Both buttons read the fields only when tapped, so the presenter they call, which its constructor
 * is relied on to register through setPresenter, exists by then even though the buttons are added
 * first.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.BankCardContract
import com.ch999.finance.data.UserBankData
import com.ch999.finance.presenter.BankCardPresenter

/** FIN-3: the user's cards, then bind one: send a code, bind with it. */
class BankCardFragment : FinanceFragment(), BankCardContract.View {

    private lateinit var presenter: BankCardContract.Presenter

    override fun setPresenter(presenter: BankCardContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        val card = field("银行卡号")
        val certificate = field("身份证号")
        val mobile = field("预留手机号")
        val name = field("姓名")
        val code = field("验证码")
        // Positional: it[0] to it[3] are card, certificate, mobile and name, in the argument order
        // both presenter calls take.
        fun text() = listOf(card, certificate, mobile, name).map { it.text.toString() }
        button("发送验证码") { text().let { presenter.sendCode(requireContext(), it[0], it[1], it[2], it[3]) } }
        button("绑定") {
            text().let { presenter.bindCard(requireContext(), it[0], it[1], it[2], it[3], code.text.toString()) }
        }
        BankCardPresenter(this, BaitiaoApi())
        presenter.loadCards(requireContext())
    }

    override fun showCodeSent(message: String?) = show(message)

    override fun showAgreement(message: String?) = show(message)

    override fun showBankCard(data: UserBankData?) = show(data?.realName, data?.cards)
}

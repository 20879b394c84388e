/*
 * Loads the loan for the "bankCode" argument on start and offers check, apply and update buttons.
 * The bank code is read once, when start runs, while "payCard" is read from the arguments on each
 * apply tap; every callback just appends a line.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.LoanContract
import com.ch999.finance.presenter.AccountPresenter

/** FIN-1: the loan of a bank code; check it with a pay code, apply, update. */
class LoanFragment : FinanceFragment(), LoanContract.View {

    private lateinit var presenter: LoanContract.Presenter

    override fun setPresenter(presenter: LoanContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        val bankCode = arg("bankCode")
        val payCode = field("支付密码")
        // Prefilled from the "loan" and "id" arguments, then editable; the buttons send what is
        // typed at tap time.
        val loan = field("借款信息", arg("loan"))
        val id = field("借款单号", arg("id"))
        button("校验") { presenter.checkLoan(requireContext(), bankCode, payCode.text.toString()) }
        button("申请") { presenter.applyLoan(requireContext(), loan.text.toString(), arg("payCard")) }
        button("更新") { presenter.updateLoan(requireContext(), loan.text.toString(), id.text.toString()) }
        AccountPresenter(this, BaitiaoApi())
        presenter.loadLoan(requireContext(), bankCode)
    }

    override fun showEmpty() = show("已提交")

    override fun onSucc(data: Any?) = show(data)

    override fun onFail(message: String?) = show(message)

    override fun showResult(message: String?) = show(message)

    override fun showData(data: Any?) = show(data)

    override fun showLoanError(message: String?) = show(message)
}

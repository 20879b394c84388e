/*
 * Loads the bill of the "type" argument on start and checks typed bill ids on tap; bills, errors,
 * tips and the empty case all append lines.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.CurrentBillContract
import com.ch999.finance.data.CurrentBillEntity
import com.ch999.finance.presenter.CurrentBillPresenter

/** FIN-12: the current bill of type "type", and a check of the bills whose ids are typed. */
class CurrentBillFragment : FinanceFragment(), CurrentBillContract.View {

    private lateinit var presenter: CurrentBillContract.Presenter

    override fun setPresenter(presenter: CurrentBillContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        val ids = field("账单号（逗号分隔）")
        // Split on bare commas, untrimmed: "a, b" sends "a" and " b".
        button("核对") { presenter.loadBillDetail(ids.text.split(",").toTypedArray()) }
        CurrentBillPresenter(requireContext(), this, BaitiaoApi())
        // Missing "type" means 0; a non-integer value makes toInt throw.
        presenter.loadBill(arg("type", "0").toInt())
    }

    override fun showBill(bills: CurrentBillEntity?) = show(bills)

    override fun showBillError(msg: String?) = show(msg)

    override fun showEmpty() = show("暂无账单")

    override fun showBillTip(message: String?) = show(message)
}

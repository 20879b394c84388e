/*
 * Builds five fields and a submit button, then requests the provinces and the current credit info;
 * each request carries one of the ids below.
 */
package com.ch999.finance.view

import com.ch999.finance.presenter.CreditApplyPresenter

/** FIN-10: the credit application: provinces, the user's current info, submit. */
class CreditApplyFragment : FinanceFragment(), CreditApplyPresenter.ResultCallback {

    override fun start() {
        val presenter = CreditApplyPresenter(requireContext(), this)
        val fields = listOf("支付密码", "姓名", "地址", "图片", "是否新车").map { field(it) }
        button("提交") {
            val typed = fields.map { it.text.toString() }
            // typed[0] to typed[4] follow the hint order; onData and onFail ignore the type, so
            // every reply is just one more line.
            presenter.submitCredit(SUBMIT, typed[0], typed[1], typed[2], typed[3], typed[4])
        }
        presenter.loadProvinces(PROVINCES)
        presenter.loadCreditInfo(INFO)
    }

    override fun onData(type: Int, data: Any?) = show(data)

    override fun onFail(type: Int, error: String?) = show(error)

    companion object {
        const val PROVINCES = 1
        const val INFO = 2
        const val SUBMIT = 3
    }
}

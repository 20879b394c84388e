/*
 * On start a fresh presenter loads repayments with 0; every success or failure, whatever its id,
 * appends one line.
 */
package com.ch999.finance.view

import com.ch999.finance.presenter.RepaymentPresenter

/** FIN-21: the repayment list. */
class RepaymentFragment : FinanceFragment(), RepaymentPresenter.PaymentCallback {

    override fun start() = RepaymentPresenter(requireContext(), this).loadRepayments(0)

    override fun onSuccess(id: Int, data: Any?) = show(data)

    override fun onFail(id: Int, msg: String?) = show(msg)
}

package com.ch999.finance.view

import com.ch999.finance.presenter.PaySuccessPresenter

/** FIN-16: the pay result of order "orderId"; "ahead" = 1 when it was paid ahead of its date. */
class PaySuccessFragment : FinanceFragment(), PaySuccessPresenter.PaySuccessCallback {

    override fun start() {
        val presenter = PaySuccessPresenter(requireContext(), this)
        // Only the exact text "1" selects the ahead path. Anything else, an absent argument
        // included, takes the normal one.
        if (arg("ahead") == "1") presenter.loadAheadPaySuccess(2, arg("orderId"))
        else presenter.loadPaySuccess(1, arg("orderId"))
    }

    override fun onSuccess(id: Int, data: Any?) = show(data)

    override fun onFail(id: Int, msg: String?) = show(msg)
}

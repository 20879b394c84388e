/*
 * Loads credit info on start after handing the "cardNumber" argument (empty when absent) to the
 * presenter; apply makes sure it is set before the load, and results and failures append as lines.
 */
package com.ch999.finance.view

import app.finance.contract.CreditView
import com.ch999.finance.data.CreditData
import com.ch999.finance.presenter.CreditPresenter

/** FIN-9: credit certification with the card number given as "cardNumber". */
class CreditFragment : FinanceFragment(), CreditView {

    override fun start() {
        CreditPresenter(requireContext(), this).apply { setCardNumber(arg("cardNumber")) }.loadCreditInfo()
    }

    override fun onFail(message: String?) = show(message)

    override fun showCredit(creditData: CreditData?) = show(creditData)
}

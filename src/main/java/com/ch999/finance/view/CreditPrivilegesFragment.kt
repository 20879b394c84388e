/*
 * Asks a fresh presenter for the privileges on start; any result object is appended as a line.
 */
package com.ch999.finance.view

import com.ch999.baseres.ResultView
import com.ch999.finance.presenter.CreditPrivilegesPresenter

/** FIN-11: the privileges of the user's credit. */
class CreditPrivilegesFragment : FinanceFragment(), ResultView {

    override fun start() = CreditPrivilegesPresenter(requireContext(), this).loadPrivileges()

    override fun onSucc(data: Any?) = show(data)
}

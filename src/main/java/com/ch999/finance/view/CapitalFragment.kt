/*
 * Loads the capital list on every start and, when a "desc" argument is present, a detail too, each
 * through its own CapitalPresenter.
 */
package com.ch999.finance.view

import app.finance.contract.CapitalDetailCallback
import app.finance.contract.CapitalListView
import com.ch999.finance.data.CapitalData
import com.ch999.finance.data.CapitalDetailData
import com.ch999.finance.presenter.CapitalPresenter

/** FIN-5: the capital list, and the detail of the entry given as "desc". */
class CapitalFragment : FinanceFragment(), CapitalListView, CapitalDetailCallback {

    override fun start() {
        // The upcast only sets the static type, choosing the constructor for that interface, since
        // the fragment implements both.
        CapitalPresenter(requireContext(), this as CapitalListView).loadCapitalList()
        if (arg("desc").isNotEmpty()) CapitalPresenter(requireContext(), this as CapitalDetailCallback).loadCapitalDetail(arg("desc"))
    }

    override fun showCapitals(capitals: List<CapitalData>?) = show(capitals)

    override fun showCapitalError(message: String?) = show(message)

    override fun onCapitalDetail(data: CapitalDetailData?) = show(data)
}

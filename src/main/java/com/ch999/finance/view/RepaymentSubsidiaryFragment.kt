/*
 * Registers and starts the presenter, then loads the rows for the "status" and "stagingId"
 * arguments; each row appends its own line.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.RepaymentSubsidiaryContract
import com.ch999.finance.data.RepaymentSubsidiaryEntity
import com.ch999.finance.presenter.RepaymentSubsidiaryPresenter

/** FIN-22: the breakdown rows of the repayment of "stagingId" in "status". */
class RepaymentSubsidiaryFragment : FinanceFragment(), RepaymentSubsidiaryContract.View {

    private lateinit var presenter: RepaymentSubsidiaryContract.Presenter

    override fun setPresenter(presenter: RepaymentSubsidiaryContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        RepaymentSubsidiaryPresenter(requireContext(), this, BaitiaoApi())
        presenter.start()
        // Same argument order as RepaymentDetailFragment: status, then stagingId.
        presenter.loadSubsidiary(arg("status"), arg("stagingId"))
    }

    /**
     * A null list appends one "null" line, an empty list nothing, five rows five lines.
     */
    override fun showSubsidiary(repaymentSubsidiaryEntities: ArrayList<RepaymentSubsidiaryEntity>?) =
        show(repaymentSubsidiaryEntities)
}

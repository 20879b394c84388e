/*
 * Registers and starts the presenter, then loads the instalment summary; the summary or a failure
 * message is appended as one line.
 */
package com.ch999.finance.view

import app.baitiao.api.BaitiaoApi
import app.finance.contract.PririlixStageContract
import com.ch999.finance.data.PririlixStageEntity
import com.ch999.finance.presenter.PririlixStagePresenter

/** FIN-19: the instalment summary. */
class StageFragment : FinanceFragment(), PririlixStageContract.View {

    private lateinit var presenter: PririlixStageContract.Presenter

    override fun setPresenter(presenter: PririlixStageContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        // The constructor must call setPresenter, since the next two lines use the lateinit field
        // at once.
        PririlixStagePresenter(requireContext(), this, BaitiaoApi())
        presenter.start()
        presenter.loadStage()
    }

    override fun showStage(stageEntity: PririlixStageEntity?) = show(stageEntity)

    override fun onFail(message: String?) = show(message)
}

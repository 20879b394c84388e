/*
 * Loads the user's cards on start; the delete and set-default buttons both take the id typed in
 * the single field, read at tap time. The card list, list errors and delete messages each append
 * lines.
 */
package com.ch999.finance.view

import app.baitiao.api.UserBankApi
import app.finance.contract.BankCardListContract
import com.ch999.finance.data.BankCardEntity
import com.ch999.finance.presenter.MyBankCardPresenter

/** FIN-14: the user's bank cards; delete one or make it the default, by its id. */
class MyBankCardFragment : FinanceFragment(), BankCardListContract.View {

    private lateinit var presenter: BankCardListContract.Presenter

    override fun setPresenter(presenter: BankCardListContract.Presenter) {
        this.presenter = presenter
    }

    override fun start() {
        val id = field("卡 id")
        button("删除") { presenter.deleteCard(requireContext(), id.text.toString()) }
        button("设为默认") { presenter.setDefaultCard(requireContext(), id.text.toString()) }
        // Unlike most screens here it is given a UserBankApi, and the presenter must register
        // itself before the load below.
        MyBankCardPresenter(this, UserBankApi())
        presenter.loadCards(requireContext())
    }

    override fun showCards(bankCards: List<BankCardEntity>?) = show(bankCards)

    override fun showListError(message: String?) = show(message)

    override fun showDeleted(message: String?) = show(message)
}

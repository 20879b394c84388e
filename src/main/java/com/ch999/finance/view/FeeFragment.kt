package com.ch999.finance.view

import com.ch999.finance.presenter.FeePresenter

/** FIN-13: change the phone of order "orderId": send a code, check it, submit the new phone. */
class FeeFragment : FinanceFragment(), FeePresenter.ActionCallback {

    override fun start() {
        val presenter = FeePresenter(requireContext(), this)
        val order = arg("orderId")
        val phone = field("新手机号")
        val code = field("验证码")
        // 1, 2 and 3 are echoed ids that the callbacks here ignore. Checking and submitting both
        // send the code as typed.
        button("发送验证码") { presenter.sendCode(1, order) }
        button("校验") { presenter.checkCode(2, order, code.text.toString()) }
        button("提交") { presenter.updatePhone(3, order, phone.text.toString(), code.text.toString()) }
    }

    override fun onSuccess(id: Int, msg: String?) = show(msg)

    override fun onFail(id: Int, msg: String?) = show(msg)
}

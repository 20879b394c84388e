/*
 * Robolectric tests that open each finance screen in FinanceActivity by its fragment class name
 * and drive it like a user, against an ApiServer answering from JSON files. Before each test the
 * data directory is copied into a temporary folder, and the server's address becomes the app's
 * host, so a test changes an answer by rewriting its file. Helpers type into fields found by hint
 * and click buttons found by label. They also idle the main looper until the result text holds an
 * expected string, and pull recorded requests to compare their decoded form bodies or query paths.
 */
package com.ch999.finance.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.baitiao.api.BaitiaoApi
import app.baitiao.api.InstallmentCodeApi
import app.finance.contract.BankCardAddContract
import app.finance.contract.BillDetailView
import apiserver.ApiServer
import com.ch999.finance.presenter.BindCardPresenter
import com.ch999.finance.presenter.ChargePresenter
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pririlix.userinfo.HostConfig
import java.io.File
import java.net.URLDecoder

/** The finance jobs, each from its screen in FinanceActivity, against the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class FinanceScreensTest {

    /**
     * A new folder for each test, so answers written by one test never reach another.
     */
    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer

    @Before
    fun start() {
        // The data directory comes from the server.data property, or else from a path relative to
        // the working directory. Copying it lets tests overwrite and delete answers without
        // touching the originals.
        File(System.getProperty("server.data", "../stubs/server")).copyRecursively(data.root)
        server = ApiServer(data.root)
        // start() returns the address that becomes the app's host; this must happen before open()
        // so that the screens' requests reach the server.
        HostConfig.setHost(server.start())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Replaces the answer for one endpoint, creating missing directories; for example,
     * "loan/update/v1" is written to web/api/baitiao/loan/update/v1.json.
     */
    private fun answer(path: String, body: String) =
        File(data.root, "web/api/baitiao/$path.json").apply { parentFile!!.mkdirs() }.writeText(body)

    /**
     * Starts FinanceActivity with the simple fragment name and each pair as a string extra, and
     * runs it through setup(). It returns the fragment placed in android.R.id.content, and the
     * cast fails if that is not a FinanceFragment.
     */
    private fun open(screen: String, vararg extras: Pair<String, String>): FinanceFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), FinanceActivity::class.java)
            .putExtra("fragmentClassName", screen)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(FinanceActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as FinanceFragment
    }

    /** Idles the main looper until [done] holds, for 5 s at most. */
    private fun waitFor(done: () -> Boolean) {
        // Sleeps 10 ms before each idle so that replies from background threads have time to post
        // to the main looper. After 5 s it gives up quietly and leaves the caller to assert.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Waits on the main looper until the screen shows [text]; returns all it shows. */
    private fun FinanceFragment.shows(text: String): String {
        // The check is repeated after the wait so that a timeout fails with both the expected text
        // and the shown text in the message.
        waitFor { text in result.text }
        assertTrue("'$text' not in '${result.text}'", text in result.text)
        return result.text.toString()
    }

    /**
     * Only the direct children of the root's first child are searched, so fields, buttons and the
     * progress bar must all sit in that one box.
     */
    private fun FinanceFragment.views(): List<View> =
        ((requireView() as ViewGroup).getChildAt(0) as ViewGroup).let { box -> (0 until box.childCount).map(box::getChildAt) }

    /**
     * The hint must match exactly and the first match is used; first() throws if no field has that
     * hint.
     */
    private fun FinanceFragment.type(hint: String, text: String) =
        views().filterIsInstance<EditText>().first { it.hint.toString() == hint }.setText(text)

    private fun FinanceFragment.click(label: String) =
        views().filterIsInstance<Button>().first { it.text.toString() == label }.performClick()

    /** The next request the app sent to [path] (under /web/api/baitiao/). */
    private fun request(path: String): RecordedRequest {
        // Takes recorded requests in arrival order and discards those for other paths until one
        // starts with the given path; discarded requests cannot be found later. A null from
        // takeRequest ends the search with an assertion error.
        while (true) {
            val sent = server.takeRequest() ?: throw AssertionError("no request to $path")
            if (sent.path!!.startsWith("/web/api/baitiao/$path")) return sent
        }
    }

    /**
     * The whole body is URL-decoded, so expectations are written as plain text, such as ids=a,b.
     */
    private fun RecordedRequest.form() = URLDecoder.decode(body.readUtf8(), "UTF-8")

    @Test // FIN-1
    fun loanLoadsThenUpdateCountsCodes0And2001AsSuccess() {
        val screen = open("LoanFragment", "bankCode" to "b1")
        screen.shows("可借额度 5000.00 元")
        // Code 2001 counts as a success, like 0, and the whole envelope is shown; a failing code
        // such as 5 shows its userMsg instead.
        answer("loan/update/v1", """{"code":2001,"msg":"","userMsg":"","data":null}""")
        screen.type("借款单号", "7")
        screen.click("更新")
        screen.shows("\"code\":2001")
        // loanInfo is sent empty because nothing was typed for it, and id carries the typed order
        // number.
        assertEquals("loanInfo=&id=7", request("loan/update/v1").form())
        answer("loan/update/v1", """{"code":0,"msg":"","userMsg":"","data":"ok"}""")
        screen.click("更新")
        screen.shows("\"data\":\"ok\"")
        answer("loan/update/v1", """{"code":5,"msg":"","userMsg":"借款单已关闭","data":null}""")
        screen.click("更新")
        screen.shows("借款单已关闭")
    }

    @Test // FIN-2
    fun allBills() {
        open("AllBillFragment").shows("AllBillEntity(month=2026-11, amount=1200.00")
    }

    @Test // FIN-3
    fun bindCardSendsWhatWasTyped() {
        val screen = open("BankCardFragment")
        screen.shows("bankName=招商银行")
        listOf("银行卡号" to "6225880137641234", "身份证号" to "430102", "预留手机号" to "13800000000",
            "姓名" to "ZhangSan", "验证码" to "1234").forEach { screen.type(it.first, it.second) }
        screen.click("发送验证码")
        // The masked number shown comes from the server's answer, not from the typed mobile
        // number.
        screen.shows("短信验证码已发往 139****0021")
        screen.click("绑定")
        // The whole body string is compared, so the key names and their order both matter.
        assertEquals(
            "bankCardNo=6225880137641234&certificateNo=430102&mobile=13800000000&realName=ZhangSan&code=1234",
            request("bank/bind/v1").form()
        )
        // the envelope's msg is shown, not the whole answer
        assertFalse("\"code\"" in screen.shows("《快捷支付服务协议》第3版"))
    }

    @Test // FIN-4
    fun addCardSendsWhatWasTyped() {
        val screen = open("BindCardFragment")
        listOf("银行卡号" to "6225", "姓名" to "Li", "身份证号" to "4301", "银行编号" to "CMB",
            "预留手机号" to "139", "验证码" to "88").forEach { screen.type(it.first, it.second) }
        screen.click("添加")
        // The add-card form uses other keys (cardNo, identity, bankId, phone) in its own order,
        // and the full string must match.
        assertEquals("cardNo=6225&realName=Li&identity=4301&bankId=CMB&phone=139&code=88", request("bank/add/v1").form())
        screen.shows("success")
    }

    @Test // FIN-5
    fun capitalListAndDetail() {
        val screen = open("CapitalFragment", "desc" to "c1")
        screen.shows("desc=12 期第 1 期")
        screen.shows("CapitalData(id=c1")
    }

    @Test // FIN-6
    fun chargeChecksThePayPassword() {
        val screen = open("ChargeFragment")
        screen.type("支付密码", "246810")
        screen.click("校验密码")
        // Checking the password sends only the password as the form.
        assertEquals("password=246810", request("allin/check/v1").form())
        // A nonzero code from the send endpoint must show its userMsg.
        answer("allin/send/v1", """{"code":3,"msg":"","userMsg":"支付验证码发送过于频繁","data":null}""")
        screen.click("发送支付验证码")
        screen.shows("支付验证码发送过于频繁")
    }

    @Test // FIN-7
    fun consumePayment() {
        open("ConsumePaymentFragment", "orderId" to "10086", "instaId" to "3").shows("status=已支付")
        // The extras become query parameters: orderId is sent as imei and instaId as no.
        assertEquals("/web/api/baitiao/consume/payment/v1?imei=10086&no=3", request("consume/payment/v1").path)
    }

    @Test // FIN-8
    fun consumeAndPaymentRecords() {
        val screen = open("ConsumeRecordFragment")
        screen.shows("title=手机")
        screen.shows("title=11月还款")
    }

    @Test // FIN-9
    fun creditCertification() {
        open("CreditFragment", "cardNumber" to "6225").shows("status=已认证")
        // The cardNumber extra is sent as the form body.
        assertEquals("cardNumber=6225", request("credit/cert/v1").form())
    }

    @Test // FIN-10
    fun creditApplicationLoadsProvincesAndInfoThenSubmits() {
        val screen = open("CreditApplyFragment")
        screen.shows("ProvinceData(id=1, name=湖南省)")
        screen.shows("UserCreditInfoEntity(realName=张三")
        screen.type("姓名", "Wang")
        screen.click("提交")
        // Fields that were not typed are still sent, with empty values.
        assertEquals("payPwd=&realName=Wang&address=&imgStr=&isNewCar=", request("credit/save/v1").form())
    }

    @Test // FIN-11
    fun creditPrivileges() {
        open("CreditPrivilegesFragment").shows("privileges=[免息 30 天, 极速退款]")
    }

    @Test // FIN-12
    fun currentBillAndItsCheck() {
        val screen = open("CurrentBillFragment", "type" to "1")
        screen.shows("dueDate=2026-12-25")
        answer("bill/check/v1", """{"code":0,"msg":"","userMsg":"账单无误","data":true}""")
        // The ids are typed comma-separated and sent as a single value.
        screen.type("账单号（逗号分隔）", "a,b")
        screen.click("核对")
        screen.shows("账单无误")
        assertEquals("ids=a,b", request("bill/check/v1").form())
    }

    @Test // FIN-13
    fun feeSendsChecksAndUpdatesTheOrderPhone() {
        val screen = open("FeeFragment", "orderId" to "42")
        screen.type("新手机号", "13900000000")
        screen.type("验证码", "5678")
        screen.click("提交")
        // Submit is clicked before send, and request() consumes requests in order, so the two
        // checks follow that same order.
        assertEquals("orderId=42&phone=13900000000&code=5678", request("order/phone/update/v1").form())
        screen.click("发送验证码")
        assertEquals("orderId=42", request("order/phone/send/v1").form())
    }

    @Test // FIN-14
    fun myCardsDeleteUnbindsAndSetDefaultSetsTheDefault() {
        val screen = open("MyBankCardFragment")
        screen.shows("bankName=工商银行")
        // The id field keeps its text, so both delete and set-default send id=2.
        screen.type("卡 id", "2")
        screen.click("删除")
        assertEquals("id=2", request("bank/unbind/v1").form())
        screen.click("设为默认")
        assertEquals("id=2", request("bank/default/v1").form())
    }

    @Test // FIN-15
    fun nearShops() {
        open("NearShopFragment").shows("NearShopData(name=五一路店")
    }

    @Test // FIN-16
    fun paySuccessNowAndAhead() {
        open("PaySuccessFragment", "orderId" to "10086").shows("tip=还款成功")
        // Adding the ahead extra changes the tip that the screen shows.
        open("PaySuccessFragment", "orderId" to "10086", "ahead" to "1").shows("tip=提前还款成功")
    }

    @Test // FIN-17
    fun paymentDetail() {
        open("PaymentDetailFragment", "repayId" to "r1").shows("PaymentDetailEntity(repayId=r1")
    }

    @Test // FIN-18
    fun phoneVerificationSendsAndChecksWhatWasTyped() {
        val screen = open("PhoneVerfiyFragment")
        screen.type("手机号", "13700000000")
        screen.click("发送验证码")
        screen.shows("验证码已发送")
        assertEquals("phone=13700000000", request("phone/code/send/v1").form())
        screen.type("验证码", "9999")
        screen.click("验证")
        assertFalse("\"code\"" in screen.shows("手机号验证通过"))
        assertEquals("phone=13700000000&code=9999", request("phone/code/check/v1").form())
    }

    @Test // FIN-19
    fun instalmentSummary() {
        open("StageFragment").shows("stages=12")
    }

    @Test // FIN-20
    fun repaymentDetail() {
        open("RepaymentDetailFragment", "status" to "1", "stagingId" to "s1").shows("RepaymentDetailEntity(stagingId=s1")
        // The status and stagingId extras are passed on as query parameters in that order.
        assertEquals("/web/api/baitiao/repay/staging/v1?status=1&stagingId=s1", request("repay/staging/v1").path)
    }

    @Test // FIN-21
    fun repayments() {
        open("RepaymentFragment").shows("RepaymentsEntity(total=3000.00")
    }

    @Test // FIN-22
    fun repaymentBreakdown() {
        open("RepaymentSubsidiaryFragment", "status" to "1", "stagingId" to "s1").shows("period=2/12")
    }

    @Test // FIN-23
    fun whiteBills() {
        open("WhiteBillFragment").shows("WhiteBillEntity(month=2026-12, amount=860.50")
    }

    @Test
    fun errorEnvelopeReachesTheErrorPath() {
        // Code 4001 with a userMsg: the record screen shows the message, while the current-bill
        // screen shows its empty-state text instead. A deleted answer file reaches the screen as
        // HTTP 404.
        answer("record/consume/v1", """{"code":4001,"msg":"","userMsg":"请先登录","data":null}""")
        open("ConsumeRecordFragment").shows("请先登录")
        answer("bill/current/v1", """{"code":4001,"msg":"","userMsg":"请先登录","data":null}""")
        open("CurrentBillFragment").shows("暂无账单")
        File(data.root, "web/api/baitiao/capital/list/v1.json").delete()
        open("CapitalFragment").shows("HTTP 404")
    }

    /** A view of [T] that notes each call as "method first-argument". */
    private inline fun <reified T> recorder(calls: MutableList<String>): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> calls += "${method.name} ${args?.firstOrNull()}"; null } as T

    @Test // FIN-4, FIN-6
    fun addedCardAndSentPayCodeAreNotShownAsFailures() {
        // The presenters are built directly with recording views, so only the view calls they make
        // are checked, with no screen involved.
        val calls = mutableListOf<String>()
        val app = RuntimeEnvironment.getApplication()
        answer("allin/send/v1", """{"code":0,"msg":"","userMsg":"支付验证码已发送","data":true}""")
        BindCardPresenter(recorder<BankCardAddContract.View>(calls), BaitiaoApi()).addCard(app, "6225", "Li", "4301", "CMB", "139", "88")
        ChargePresenter(app, recorder<BillDetailView>(calls), InstallmentCodeApi()).sendPayCode()
        // showLoading calls are ignored, and a set collapses repeated messages.
        fun shown() = calls.filter { it.startsWith("show") && !it.startsWith("showLoading") }.toSet()
        // Both presenters answer asynchronously, so the test waits for two distinct show calls
        // before comparing.
        waitFor { shown().size >= 2 }
        // Exactly these two show calls are allowed, so an added card or a sent code that is shown
        // in any other way fails the test.
        assertEquals(setOf("showMessage success", "showToast 支付验证码已发送"), shown())
    }

    @Test
    fun loadingShowsWhileARequestRunsAndHidesAfter() {
        val screen = open("PhoneVerfiyFragment")
        // The first ProgressBar among the screen's direct views is taken as the loading indicator.
        val loading = screen.views().first { it is android.widget.ProgressBar }
        screen.click("发送验证码")
        // This is checked right after the click, before any idling, so the indicator must appear
        // as soon as the request starts.
        assertEquals(View.VISIBLE, loading.visibility)
        screen.shows("验证码已发送")
        // A successful reply leaves the indicator GONE.
        assertEquals(View.GONE, loading.visibility)
        answer("phone/code/check/v1", """{"code":1,"msg":"","userMsg":"验证码错误","data":null}""")
        screen.click("验证")
        assertEquals(View.VISIBLE, loading.visibility)
        screen.shows("验证码错误")
        // After an error reply it must no longer be VISIBLE; GONE and INVISIBLE both pass.
        assertFalse(loading.visibility == View.VISIBLE)
    }
}

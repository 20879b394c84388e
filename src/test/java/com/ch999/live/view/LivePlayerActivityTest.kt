/*
 * Drives the live room screen against a local ApiServer that answers each request from a JSON file
 * under the temporary folder, named after the request path plus ".json". Each test writes its
 * answers first; open() then starts LivePlayerActivity with staffId 1001 and roomId r9. Responses
 * arrive off the main thread, so waitFor alternates short sleeps with idling the main looper until
 * the views show the expected text. requests() takes recorded requests in arrival order, so a test
 * must consume the requests sent on opening before checking one sent by a click or a view-model
 * call.
 */
package com.ch999.live.view

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import ch999.app.UI.R
import com.alibaba.fastjson.JSON
import com.ch999.live.viewMode.LivePlayerViewModel
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.Studio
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

// LIVE-1: the live room loads its data through LivePlayerViewModel and the live API (the coupon
// prompt from the response's msg), and its like, wish and follow send their requests.
@RunWith(RobolectricTestRunner::class)
class LivePlayerActivityTest {

    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer

    @Before
    fun start() {
        // The server serves files from the rule's folder, and start() returns the host the app's
        // requests are pointed at.
        server = ApiServer(data.root)
        HostConfig.setHost(server.start())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Wraps data in the code, msg, userMsg and data envelope, with msg always empty; the defaults,
     * code 0 and an empty userMsg, are the success case. userMsg is inserted into the JSON text as
     * is.
     */
    private fun answer(path: String, data: String, code: Int = 0, userMsg: String = "") =
        File(this.data.root, "$path.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"code":$code,"msg":"","userMsg":"$userMsg","data":$data}""")

    private fun open(): LivePlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity::class.java)
            .putExtra("staffId", "1001").putExtra("roomId", "r9")
        return Robolectric.buildActivity(LivePlayerActivity::class.java, intent).setup().get()
    }

    /** Idles the main looper until [done] holds or [millis] pass. */
    private fun waitFor(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        // The loop ends when done holds or the time runs out, returning quietly on timeout so the
        // assertions that follow report the failure.
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun LivePlayerActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The next [count] requests the server got. */
    private fun requests(count: Int = 1): List<RecordedRequest> = List(count) { server.takeRequest()!! }

    @Test
    fun roomShowsItsDataAndLikeWishFollowSendTheirRequests() {
        answer("imservice/api/live/getLiveHostByStaffId/v1", """{"staffId":1001,"nickName":"小九"}""")
        answer("imservice/api/live/getOnlineCount/v1", """{"onlineCount":128,"likeCount":56}""")
        answer("imservice/api/live/isFans/v1", "false")
        answer("imservice/api/live/thumbsUp/v1", """{"onlineCount":128,"likeCount":57}""")
        answer("web/api/live/getLiveProduct/v1", """{"list":[{"name":"数据线","price":"19.00"}]}""")
        // the coupon prompt comes as JSON text in msg, beside the list in data
        File(data.root, "web/api/live/getLiveCoupon/v1.json").apply { parentFile!!.mkdirs() }.writeText("""{"code":0,
            "msg":"{\"dialog\":{\"title\":\"专享券已到账\",\"confirmLink\":\"https://m.shop.example/coupon\"}}",
            "userMsg":"","data":[{"name":"满100减10"}]}""")
        val activity = open()
        val shown = listOf(R.id.tv_live_anchor, R.id.tv_live_online, R.id.tv_live_products, R.id.tv_live_follow, R.id.tv_live_coupons)
        // Waits until all five views have text, since each is filled by a separate response.
        waitFor { shown.all { activity.text(it).isNotEmpty() } }
        assertEquals("主播：小九", activity.text(R.id.tv_live_anchor))
        assertEquals("128 人在看  56 赞", activity.text(R.id.tv_live_online))
        assertEquals("未关注", activity.text(R.id.tv_live_follow))
        assertEquals("商品：数据线 ¥19.00", activity.text(R.id.tv_live_products))
        assertEquals("优惠券：满100减10\n专享券已到账", activity.text(R.id.tv_live_coupons))
        // The seven requests sent on opening are keyed by path, so their arrival order does not
        // matter.
        val opened = requests(7).associateBy { it.requestUrl!!.encodedPath }
        // getOnlineCount is sent as a form body built from the intent's staffId and roomId extras.
        assertEquals("staffId=1001&roomId=r9", opened.getValue("/imservice/api/live/getOnlineCount/v1").body.readUtf8())
        assertEquals("GET", opened.getValue("/imservice/api/live/isFans/v1").method)

        activity.findViewById<TextView>(R.id.btn_live_like)!!.performClick()
        waitFor { activity.text(R.id.tv_live_result).isNotEmpty() }
        assertEquals("点赞成功", activity.text(R.id.tv_live_result))
        // The count now matches the likeCount of 57 in the thumbsUp answer.
        assertEquals("128 人在看  57 赞", activity.text(R.id.tv_live_online))
        val like = requests().single()
        assertEquals("/imservice/api/live/thumbsUp/v1", like.path)
        assertEquals("anchorId=1001&likeCount=1", like.body.readUtf8())

        activity.findViewById<EditText>(R.id.et_live_wish)!!.setText("想看新手机")
        activity.findViewById<TextView>(R.id.btn_live_wish)!!.performClick()
        waitFor { activity.text(R.id.tv_live_result) == "心愿已送出" }
        val wish = requests().single()
        assertEquals("/imservice/api/liveWish/addLiveWish/v1", wish.path)
        // The wish body is URL-encoded, so it is decoded before the Chinese text is compared.
        assertEquals("wishContent=想看新手机&staffId=1001", URLDecoder.decode(wish.body.readUtf8(), "UTF-8"))

        activity.findViewById<TextView>(R.id.btn_live_follow)!!.performClick()
        waitFor { activity.text(R.id.tv_live_follow) == "已关注" }
        assertEquals("关注成功", activity.text(R.id.tv_live_result))
        assertEquals("/imservice/api/live/addFans/v1", requests().single().path)

        // A second click on follow sends removeFans and switches the label back.
        activity.findViewById<TextView>(R.id.btn_live_follow)!!.performClick()
        waitFor { activity.text(R.id.tv_live_follow) == "未关注" }
        assertEquals("/imservice/api/live/removeFans/v1", requests().single().path)
    }

    @Test
    fun errorEnvelopeReachesTheErrorPath() {
        // An envelope with a non-zero code is an error: the products view shows the failure prefix
        // followed by userMsg.
        answer("web/api/live/getLiveProduct/v1", "null", code = 5001, userMsg = "直播已结束")
        val activity = open()
        waitFor { activity.text(R.id.tv_live_products).isNotEmpty() }
        assertEquals("加载失败：直播已结束", activity.text(R.id.tv_live_products))
        // no file for the anchor: the 404 is a failure too
        assertEquals("加载失败：HTTP 404", activity.text(R.id.tv_live_anchor))
    }

    @Test
    fun firstAnchorOfAnEmptyListIsNoAnchorAndQuestionsNeedTypeAndUqid() {
        answer("imservice/api/live/getLiveHostList/v1", "[]")
        answer("imservice/api/live/logEntryLink/v1", "\"有现货吗？\"")
        val activity = open()
        // The seven opening requests are taken first, so the next request taken comes from
        // loadFirstAnchorInfo.
        requests(7)
        waitFor { activity.text(R.id.tv_live_anchor).isNotEmpty() }
        val model = androidx.lifecycle.ViewModelProvider(activity).get(LivePlayerViewModel::class.java)

        // An empty host list must show the no-anchor text, and the status argument 1 is sent as
        // the query.
        model.loadFirstAnchorInfo(activity, 1)
        waitFor { activity.text(R.id.tv_live_anchor) == "暂无主播" }
        assertEquals("status=1", requests().single().requestUrl!!.query)

        // The call with an empty uqId is expected to send nothing, so the single request taken
        // comes from the second call, whose body is JSON with staffId as a string.
        model.submitQuestion(activity, 1001, "", "t")
        model.submitQuestion(activity, 1001, "u1", "t")
        waitFor { activity.text(R.id.tv_live_result) == "有现货吗？" }
        val sent = requests().single()
        assertEquals(mapOf("staffId" to "1001", "type" to "t", "uqId" to "u1"), JSON.parseObject(sent.body.readUtf8()))
    }

    @Test
    fun studioMessageRunsTheActionOnlyWhenTheAuditPasses() {
        val activity = open()
        val model = androidx.lifecycle.ViewModelProvider(activity).get(LivePlayerViewModel::class.java)
        // A message whose Studio content is the text to be audited.
        val message = IMessage().apply { content = Studio().apply { content = "你好" } }
        var ran = 0

        // With the audit flag false, the action runs at once and no request is sent.
        model.handleStudioMessage(activity, false, message, { ran++ })
        assertEquals(1, ran)

        answer("resource-audit/auditText/v1", "false")
        model.handleStudioMessage(activity, true, message, { ran++ })
        // Takes the seven opening requests plus the audit request; the wait after it only idles
        // for 300 ms so that a late callback would still be counted.
        requests(8)
        waitFor(300) { false }
        assertEquals(1, ran)

        // The audit answer file is overwritten with true, so this call's action runs once that
        // answer arrives.
        answer("resource-audit/auditText/v1", "true")
        model.handleStudioMessage(activity, true, message, { ran++ })
        waitFor { ran == 2 }
        assertEquals(2, ran)
    }
}

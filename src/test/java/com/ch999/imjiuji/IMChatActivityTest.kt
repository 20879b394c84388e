/*
 * Runs the chat screen under Robolectric against a local ApiServer, and checks both what the
 * screen shows and what it sends. open() points HostConfig at the started server and builds
 * IMChatActivity with string extras. settle() pumps the main looper and forces a layout until a
 * condition holds. texts() and request() then read the rows on screen and the requests the server
 * recorded. The first test's steps run in order: later taps and request lookups depend on the list
 * content and the requests already consumed by earlier steps. The second test checks the reports
 * sent when the screen opens.
 */
package com.ch999.imjiuji

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.ch999.im.imui.R
import com.ch999.imjiuji.activity.IMChatActivity
import com.ch999.lib.tools.function.network.view.NetworkDiagnosisActivity
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pririlix.userinfo.HostConfig
import java.net.URLDecoder

/** The chat screen over the API server stand-in's shipped data (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class IMChatActivityTest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own server, which
     * stop() shuts down afterwards.
     */
    private val server = ApiServer()

    @After
    fun stop() = server.shutdown()

    private fun open(vararg extras: Pair<String, String>): IMChatActivity {
        // The host is set before the activity is built, so requests made during setup() reach this
        // server.
        HostConfig.setHost(server.start())
        val intent = Intent(RuntimeEnvironment.getApplication(), IMChatActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        // setup() takes the activity through create, start, post-create and resume before
        // returning it.
        return Robolectric.buildActivity(IMChatActivity::class.java, intent).setup().get()
    }

    /** Idles the main looper, laying the list out, until [done] holds. */
    private fun settle(list: RecyclerView, done: () -> Boolean) {
        // A 5-second deadline ends the loop when the condition never holds, so a broken screen
        // fails the assertions that follow instead of hanging the run.
        val end = System.currentTimeMillis() + 5000
        do {
            // The short sleep gives work on other threads time to post results before the looper
            // is idled.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            // RecyclerView only attaches child views once it is measured and laid out. A tall
            // 720×4000 size keeps many rows attached at once, and childCount and findViewById
            // depend on that.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 4000)
        } while (!done() && System.currentTimeMillis() < end)
    }

    /**
     * Only direct children that are TextViews are read; rows with any other root view are dropped
     * by mapNotNull.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() }

    /**
     * Reads recorded requests in arrival order and discards those whose path lacks [path]. A
     * second call for the same path therefore finds the next matching request, not the one already
     * returned.
     */
    private fun request(path: String): RecordedRequest = generateSequence { server.takeRequest() }.first { it.path!!.contains(path) }

    @Test
    fun showsTheChatAndRunsItsBinders() {
        val activity = open("userName" to "demo", "password" to "pw")
        val list = activity.binding.lvChat
        // Waits for at least six rows and for the title that is filled from the loaded user info.
        settle(list) { list.childCount >= 6 && activity.title.contains("小九") }

        // IM-1: conversations and the user
        assertTrue(texts(list).contains("九机客服：您好，请问有什么可以帮您？"))
        assertEquals("在线客服 - 小九", activity.title)
        // The login fields are expected as a form body built from the two extras.
        assertEquals("userName=demo&password=pw", request("getUserInfoByUsername").body.readUtf8())
        // IM-3: the self-service grid from the welcome config
        assertEquals(5, (list.getChildAt(0) as RecyclerView).adapter!!.itemCount)
        // IM-5: an AI text answer offers both buttons; choosing one keeps only it, disabled
        val solved = list.findViewById<TextView>(R.id.tv_solved)!!
        val unsolved = list.findViewById<TextView>(R.id.tv_unsolved)!!
        assertEquals(View.VISIBLE, unsolved.visibility)
        // After the tap, only the chosen button remains, and it is disabled.
        solved.performClick()
        assertFalse(solved.isEnabled)
        assertEquals(View.GONE, unsolved.visibility)
        // IM-6: the order card sends the order, then gives way to the sent text
        list.findViewById<TextView>(R.id.tv_send_order)!!.performClick()
        // Waits until the order card row has left the attached children.
        settle(list) { list.findViewById<View>(R.id.tv_send_order) == null }
        assertNull(list.findViewById<View>(R.id.tv_send_order))
        assertTrue(texts(list).contains("我：订单号：6201 手机 8+256G"))
        // The body arrives URL-encoded, so it is decoded before comparing it with the order text.
        assertEquals("text=订单号：6201 手机 8+256G", URLDecoder.decode(request("sendText").body.readUtf8(), "UTF-8"))
        // IM-4: the welcome menu opens its link through the router; a welcome question is sent as the user's text
        assertTrue(texts(list).containsAll(listOf("网络诊断", "猜你想问", "多久可以发货？")))
        // tap() clicks the first attached TextView whose text matches exactly. If no such row is
        // laid out, first() throws NoSuchElementException.
        fun tap(text: String) = (0 until list.childCount).map(list::getChildAt).first { (it as? TextView)?.text == text }.performClick()
        tap("网络诊断")
        // The menu link is expected to start the network diagnosis screen rather than open a page
        // inside the chat.
        assertEquals(NetworkDiagnosisActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap("以旧换新怎么办理？")
        settle(list) { texts(list).contains("我：以旧换新怎么办理？") }
        assertTrue(texts(list).contains("我：以旧换新怎么办理？"))
        // This sendText lookup skips past the order's sendText, which was already consumed above,
        // so it reads the question's request.
        assertEquals("text=以旧换新怎么办理？", URLDecoder.decode(request("sendText").body.readUtf8(), "UTF-8"))
    }

    @Test
    fun reportsTheEntranceAndTheConsultedProduct() {
        // IM-2
        val activity = open("fromType" to "product", "fromId" to "77")
        // The product report echoes the fromType and fromId extras as a form body.
        assertEquals("fromType=product&fromId=77", request("sendProductReport").body.readUtf8())
        // ShadowLog keeps the Log output written during the test; the entrance report is expected
        // under the tag Statistics.
        assertTrue(ShadowLog.getLogsForTag("Statistics").any { it.msg.contains("chatEntrance") && it.msg.contains("type=default, id=") })
        // The activity is finished so its teardown runs before the server shuts down.
        activity.finish()
    }
}

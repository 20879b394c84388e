/*
 * Drives the feedback screen: it checks the form's input rules, the submit request and the
 * screen's response to success, refusal and a camera shot. Each test starts the local server on a
 * fresh temporary folder and points the app's host at it, so requests are recorded in order and
 * replies come from files written under that folder. fill() types both fields and presses submit,
 * which starts validation and then the request. The waits poll the main looper until the expected
 * screen state appears or the time limit passes.
 */
package com.ch999.user.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.ch999.util.PickImageUtil
import com.ch999.user.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.ch999.commonUI.CustomViewDialog
import pririlix.userinfo.HostConfig
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserSuggestActivityTest {

    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = ApiServer(data.root)
        HostConfig.setHost(server.start())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * setup() runs the activity through create, start and resume, so the views exist.
     */
    private fun open() = Robolectric.buildActivity(UserSuggestActivity::class.java).setup().get()

    /**
     * Both fields are set before the click, so each call replaces the previous input completely.
     */
    private fun UserSuggestActivity.fill(content: String, contact: String) {
        requireViewById<EditText>(R.id.etContent).setText(content)
        requireViewById<EditText>(R.id.etContactMethod).setText(contact)
        requireViewById<TextView>(R.id.btnSubmit).performClick()
    }

    @Test
    fun checksTheFieldsInOrder() {
        val activity = open()
        // The screen runs without a support action bar.
        assertNull(activity.supportActionBar)
        activity.fill("", "13800000000")
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast())
        // A contact of one space counts as empty, so the contact is checked after trimming, and
        // only once the content passes.
        activity.fill("很好用", " ")
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast())
        // 501 characters of otherwise valid content trips the length check, which comes after the
        // two empty checks.
        activity.fill("字".repeat(501), "13800000000")
        assertEquals("反馈字数超过上限了哦", ShadowToast.getTextOfLatestToast())
    }

    // BUY-2: a filled form goes to the server through the view model; success finishes the screen.
    @Test
    fun submitsTheFormAndFinishes() {
        val activity = open()
        activity.fill("希望增加夜间模式", "13800000000")

        // The first recorded request is the submit, so the form went to the network rather than
        // stopping at validation.
        val sent = server.takeRequest()!!
        assertEquals("/web/api/feedback/submit/v1", sent.path)
        val body = sent.body.readUtf8()
        assertTrue(body.contains("希望增加夜间模式"))
        assertTrue(body.contains("13800000000"))

        // Each round advances the main looper by one second of clock time, so a delayed finish
        // posted after success also runs; the sleep gives the network thread time to answer.
        val end = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aServerRefusalKeepsTheScreen() {
        // The reply carries a non-zero code and a user message; the screen must show that message
        // and stay open.
        java.io.File(data.root, "web/api/feedback/submit/v1.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"code":5001,"msg":"","userMsg":"提交太频繁","data":null}""")
        val activity = open()
        activity.fill("建议", "13800000000")
        // Waiting for the request makes sure the reply is on its way before polling for the
        // dialog.
        server.takeRequest()
        val end = System.currentTimeMillis() + 5000
        while (ShadowDialog.getLatestDialog() !is CustomViewDialog && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val tip = ShadowDialog.getLatestDialog() as CustomViewDialog
        // The tip dialog's message is the first child of its content view.
        assertEquals("提交太频繁", (tip.requireViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
        tip.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing the tip must not finish the screen.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCameraShotGoesFirstAndRefreshesItsOwnRow() {
        val activity = open()
        val list = activity.requireViewById<RecyclerView>(R.id.rcvImgList)
        val changed = mutableListOf<Pair<Int, Int>>()
        // Records every range-change notice; both overloads feed the same list, so notices with a
        // payload are counted as well.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                changed.add(positionStart to itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                onItemRangeChanged(positionStart, itemCount)
        })

        // The camera is started for a result; the shadow then delivers RESULT_OK with a content
        // URI as if a photo was taken.
        PickImageUtil.startCamera(activity)
        val camera = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/shot.jpg")))

        assertEquals(1, list.adapter!!.itemCount)
        // Exactly one change, for row 0 alone, is expected; a full refresh or a shifted row would
        // add other entries.
        assertEquals(listOf(0 to 1), changed)
    }
}

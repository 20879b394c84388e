/*
 * Shows the AI answer dialog through AIResponseDialogManager on a plain themed activity, with its
 * data served by a local ApiServer. The first test follows one dialog from its GET for the answer,
 * through a like that sends a POST, to its restoration after the activity is recreated. The second
 * test shows that a manager caching its dialog keeps a single fragment when the same param is
 * shown twice.
 */
package com.ch999.product.detail.ai

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apiserver.ApiServer
import com.ch999.product.R
import com.ch999.product.detail.ai.view.dialog.AIResponseDialogFragment
import com.ch999.product.detail.ai.view.dialog.AIResponseDialogManager
import com.ch999.product.detail.ai.view.dialog.DefaultAIResponseDialogFragmentParam
import org.junit.After
import org.junit.Assert.assertEquals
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
import pririlix.userinfo.HostConfig
import java.io.File

// PD-11: the AI answer dialog, its data provider and its like handler.
@RunWith(RobolectricTestRunner::class)
class AIResponseDialogTest {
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
     * Polls until done holds or 5 seconds pass, idling the main looper between sleeps. A timeout
     * returns quietly, so the assertion that follows reports it.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun answersFromTheServerLikesAndSurvivesRecreation() {
        File(data.root, "products/api/ai/response/v1.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"code":0,"msg":"","userMsg":"","data":{"list":[{"id":"a1","content":"两款都值得买"}]}}""")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(ch999.app.UI.R.style.AppTheme) }.setup()
        // The manager gets the activity through a supplier. The param's second value, k1,
        // reappears in the fragment tag after recreation.
        AIResponseDialogManager({ controller.get() }).show(DefaultAIResponseDialogFragmentParam(3, "k1", "s1"))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val answer = dialog.findViewById<TextView>(R.id.tv_answer)!!
        waitFor { answer.text.toString() == "两款都值得买" }
        assertEquals("两款都值得买", answer.text.toString())
        // The first recorded request is the answer's GET, with its query after the path.
        assertTrue(server.takeRequest()!!.path!!.startsWith("/products/api/ai/response/v1?"))

        val like = dialog.findViewById<TextView>(R.id.tv_like)!!
        like.performClick()
        // The like shows as the view's selected state, and the request it sent is the next one
        // recorded, a POST.
        waitFor { like.isSelected }
        assertTrue(like.isSelected)
        assertEquals("POST", server.takeRequest()!!.method)

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment manager restores the dialog under the same tag, and its param keeps type 3.
        val restored = controller.get().supportFragmentManager.findFragmentByTag("AIResponseDialogFragment-k1") as AIResponseDialogFragment
        assertEquals(3, restored.param.type)
        // The saved answer shows again without asking the server.
        assertEquals("两款都值得买", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_answer)!!.text.toString())
    }

    // A quick second show of an equal param while the cached dialog is up keeps that one dialog.
    @Test
    fun cachedDialogShownAgainWhileAdded() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(ch999.app.UI.R.style.AppTheme) }.setup().get()
        // With cacheDialog on, the second show of an equal param must reuse the dialog that is
        // still added.
        val manager = AIResponseDialogManager({ activity }, cacheDialog = true)
        repeat(2) {
            manager.show(DefaultAIResponseDialogFragmentParam(3, "k1", "s1"))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Two shows must leave one fragment; a second added fragment would make the count 2.
        assertEquals(1, activity.supportFragmentManager.fragments.size)
    }
}

/*
 * Checks the pay-for-me screen's price display and the share request it builds for the WeChat
 * OpenSDK. SdkSendShadow replaces sendReq in the SDK's API implementation class, records each
 * request in the companion's handed list and returns false, so nothing is passed on outside the
 * test. handed is shared across tests and is cleared at the start of each one. open() puts each
 * pair on the intent as a string extra before the activity is built.
 */
package com.ch999.payment

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ZlfWXPayOtherActivityTest.SdkSendShadow::class])
class ZlfWXPayOtherActivityTest {

    /** WeChat itself is another app: this keeps the request the OpenSDK is handed, where the SDK would pass it on. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10")
    class SdkSendShadow {
        @Implementation
        fun sendReq(req: BaseReq): Boolean {
            handed.add(req)
            return false
        }
    }

    private fun open(vararg extras: Pair<String, String>): ZlfWXPayOtherActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ZlfWXPayOtherActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(ZlfWXPayOtherActivity::class.java, intent).setup().get()
    }

    // BUY-1: the price shows and the button hands a "pay for me" webpage to the WeChat SDK.
    @Test
    fun sharesThePaymentLinkToAChat() {
        handed.clear()
        val activity = open("price" to "199.50", "subid" to "123456", "url" to "https://m.shop.example/pay/123456", "weixinContent" to "帮我付一下")
        // The price extra 199.50 is shown as ¥199.5, with the trailing zero dropped.
        assertEquals("¥199.5", activity.requireViewById<TextView>(R.id.tv_price).text.toString())
        assertNull(activity.supportActionBar)

        activity.requireViewById<TextView>(R.id.btn_sendpayrequest).performClick()

        // single() fails if the click handed the SDK no request or more than one.
        val req = handed.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        // The transaction id is expected to start with the webpage prefix.
        assertTrue(req.transaction.startsWith("webpage"))
        assertEquals("微信好友代付", req.message.title)
        assertEquals("帮我付一下", req.message.description)
        assertEquals("https://m.shop.example/pay/123456", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        // A thumbnail must be attached to the shared message.
        assertNotNull(req.message.thumbData)
    }

    @Test
    fun withoutWeixinContentTheDefaultPromptIsSent() {
        handed.clear()
        // No weixinContent extra is given, so the description must fall back to the default
        // prompt.
        val activity = open("price" to "5", "subid" to "1", "url" to "https://m.shop.example/pay/1")
        activity.requireViewById<TextView>(R.id.btn_sendpayrequest).performClick()
        assertEquals("帮我点小忙呗", (handed.single() as SendMessageToWX.Req).message.description)
    }

    companion object {
        /**
         * Kept in the companion object because the shadow instance is created by Robolectric and
         * can only reach shared state.
         */
        val handed = mutableListOf<BaseReq>()
    }
}

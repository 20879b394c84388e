/*
 * Checks AuthPageConfig's one-key login page and PolicyTextUtils: the agreement titles and links,
 * with their saved overrides, and a greeting chosen by the local hour.
 */
package app.user.login

import android.content.Context
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.SPUtils
import com.ch999.user.presenter.LoginPresenter
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AuthPageConfigTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Saved so that the test which moves the default time zone can restore it.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restore() = TimeZone.setDefault(zone)

    // BUY-6: the one-key login page gets the agreements, the greeting title and the two other ways in.
    @Test
    fun buildsTheLoginPage() {
        val listener = object : ShanYanCustomInterface {
            override fun onClick(context: Context, view: View) {}
        }
        val config = AuthPageConfig.buildUiConfig(context, listener)

        assertEquals(listOf("九机用户服务协议", "https://m.shop.example/doc/agreement"), config["appPrivacyOne"])
        assertEquals(listOf("隐私政策", "https://m.mall.example/doc/privacy"), config["appPrivacyTwo"])
        assertEquals("本机号码一键登录", config["logBtnText"])
        val views = config.customViews.map { it.view as TextView }
        assertEquals(listOf("其他方式登录", "免密登录", PolicyTextUtils.getTimeGreeting()), views.map { it.text.toString() })
        // Only the second and third views carry the login presenter's tag, while all three share
        // the listener.
        assertEquals(listOf(null, LoginPresenter.CUSTOM_VIEW_TAG, LoginPresenter.CUSTOM_VIEW_TAG), views.map { it.tag })
        config.customViews.forEach { assertEquals(listener, it.listener) }
    }

    @Test
    fun savedPolicySettingsWinOverTheDefaults() {
        val prefs = SPUtils.getInstance("app_config")
        assertEquals("《九机用户服务协议》", PolicyTextUtils.getPrivacyPolicyTitle(context))
        // The true argument commits at once, so the reads below see the saved values.
        prefs.put("private_policy_title", "《用户协议》与《隐私政策》", true)
        prefs.put("private_policy_link", "https://m.shop.example/doc/v2", true)
        // The user agreement title is the saved title without its book-title marks.
        assertEquals("用户协议与隐私政策", PolicyTextUtils.getUserAgreementTitle(context))
        assertEquals("《用户协议》与《隐私政策》", PolicyTextUtils.getPrivacyPolicyTitle(context))
        assertEquals("https://m.shop.example/doc/v2", PolicyTextUtils.getPrivacyPolicyLink())
        // Cleared so that other tests read the defaults again.
        prefs.clear(true)
    }

    @Test
    fun theGreetingFollowsTheHour() {
        // Hours on each side of every switch: 5 and 6, 11 to 13, 19 and 20.
        val expected = mapOf(5 to "晚上好~", 6 to "早上好~", 11 to "早上好~", 12 to "中午好~", 13 to "下午好~", 19 to "下午好~", 20 to "晚上好~")
        expected.forEach { (hour, greeting) ->
            val utcHour = ((System.currentTimeMillis() / 3_600_000) % 24).toInt()
            // Picks a whole-hour offset in -12..11 that makes the local hour equal to hour, and
            // +36 keeps the sum positive. For example, hour 6 at UTC 20 gives (6-20+36)%24-12 =
            // 10, and 20+10 is 6 the next day.
            val offset = ((hour - utcHour + 36) % 24) - 12
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
            assertEquals("hour $hour", greeting, PolicyTextUtils.getTimeGreeting())
        }
    }
}

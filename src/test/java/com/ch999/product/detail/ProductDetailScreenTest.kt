/*
 * Opens the product detail activity the way the navigator does, then checks what its floor list
 * shows once answers from a local ApiServer arrive. Each test stages its responses as JSON files
 * under a temporary folder, wrapped in the code, msg, userMsg and data envelope. It then calls
 * open, which builds the activity from the navigator's intent and polls the list until its visible
 * texts meet a condition. Texts are gathered by measuring and laying out the RecyclerView and
 * walking the shown TextViews, so assertions work on strings rather than adapter internals. The
 * chosen dialog, the coupon popup and the promotion dialog are all reached from views on that
 * screen.
 */
package com.ch999.product.detail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.ch999.jiujibase.util.ActivityNavigator
import com.ch999.product.R
import com.ch999.product.adapter.ProductDetailAdapter
import com.ch999.product.databinding.PopupProductCouponBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pririlix.userinfo.HostConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProductDetailScreenTest {

    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer

    @Before
    fun start() {
        // A new server is made for each test over the rule's folder. The host is set before any
        // activity starts, so the activity's requests reach this server.
        server = ApiServer(data.root)
        HostConfig.setHost(server.start())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Writes body as the data of a response at path plus .json. code defaults to 0, and a test
     * passes another value to stage a failing answer.
     */
    private fun answer(path: String, body: String, code: Int = 0) =
        File(data.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText("""{"code":$code,"msg":"","userMsg":"忙","data":$body}""")

    /**
     * Two distinct inline image URIs, used where a test needs image paths that resolve without a
     * network.
     */
    private val red = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAACCAIAAADwyuo0AAAAEElEQVR42mP4JCMDRwzIHAB/2glRRlxPfwAAAABJRU5ErkJggg=="
    private val blue = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOYcOonVsQwtCQABO6UweiWI5kAAAAASUVORK5CYII="

    private lateinit var activity: ProductDetailActivity
    private lateinit var list: RecyclerView

    /** Opens the product as the order list does and waits until [done] holds for its floor texts. */
    private fun open(imagePath: String? = null, done: (List<String>) -> Boolean): List<String> {
        val app: Application = RuntimeEnvironment.getApplication()
        // The navigator call records the intent it starts, and nextStartedActivity takes that
        // intent back. The activity therefore sees exactly the extras the navigator sets, here
        // product 1001 from cart_recommend.
        ActivityNavigator.openProductDetail(app, "1001", imagePath, "旧名", "1.00", "", "cart_recommend")
        val intent: Intent = shadowOf(app).nextStartedActivity
        // setup runs the activity's creation through resume, and the list is looked up only after
        // that. Each open replaces both fields, so later helpers act on the newest screen.
        activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        list = activity.findViewById<RecyclerView>(R.id.rlv_product)!!
        return waitFor(::floorTexts, done)
    }

    /** Waits, 5 s at most, until [done] holds for what [read] gives after the main thread has run; gives that. */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Idling before each read lets main-thread work posted by responses run before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            // On timeout the last value is returned without failing, so the caller's assertion
            // shows what was there.
            if (done(value) || System.currentTimeMillis() > end) return value
            Thread.sleep(10)
        }
    }

    private fun floorTexts(): List<String> {
        // The list is measured 720 wide exactly with an unspecified height, then laid out 20000
        // pixels tall. This lets the RecyclerView lay out far more children than a screen would,
        // so floors lower down also have views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 720, 20000)
        return texts(list)
    }

    /** The texts of the shown text views in [view]. */
    private fun texts(view: View): List<String> = when {
        // A hidden view contributes nothing and neither do its children, so texts of collapsed
        // floors never count.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openChosen(): ProductChosenDialog {
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_floor_title)?.text == "已选" }.performClick()
        // The tap must have shown a ProductChosenDialog as the newest dialog; the cast fails
        // otherwise.
        return ShadowDialog.getLatestDialog() as ProductChosenDialog
    }

    // PD-1, PD-2, PD-13: the floors built from the loaded first screen, static part, city detail and recommendations.
    @Test
    fun showsTheFloorsOfTheLoadedProduct() {
        // mobile true with two detail-shown params, one of them with an image, lets the
        // brief-params floor show. The leaderboard config with show 0 hides the rank floor.
        answer("products/api/detail/firstScreen/v1", """{"name":"小米14","price":"3999","mobile":true,
            "params":[{"name":"屏幕","value":"6.36英寸","imgPath":"a.png","detailShow":true},{"name":"重量","value":"188g","detailShow":true}],
            "showConfigs":[{"key":"leaderboard","show":0}]}""")
        answer("products/api/detail/static/v1", """{"comment":{"count":12,"content":"好"}}""")
        answer("products/api/detail/cityDetail/v1", """{"accessories":{"list":["快充头"]}}""")
        answer("products/api/detail/guessYouLike/v1", """{"list":[{"ppid":"1002","name":"小米14 Pro","videoUrl":"v.mp4"}]}""")

        // The condition waits for the comment, accessory and recommendation texts, which come from
        // separate requests and can arrive in any order.
        val texts = open { it.contains("快充头") && it.contains("(12) 好") && it.contains("猜你喜欢") }

        assertTrue(texts.toString(), texts.containsAll(listOf("小米14", "¥3999", "屏幕 6.36英寸", "(12) 好", "快充头", "猜你喜欢")))
        assertFalse("the rank floor is configured away", texts.contains("排行榜"))
        assertFalse("no reminder, no floor", texts.contains("温馨提示"))
        // Takes the first six recorded requests in order, and a null from takeRequest fails on !!.
        // The path check shows the product id reached the first-screen call as a query.
        val paths = List(6) { server.takeRequest()!!.path }
        assertTrue(paths.toString(), paths.contains("/products/api/detail/firstScreen/v1?ppid=1001"))
    }

    // PD-2: the main-image floor comes first, with the navigator's image until the detail's images come.
    @Test
    fun mainImageFloorShowsTheHandedImageThenTheDetailsImages() {
        // Passing red as the image path lets the main-image floor be built before any answer. The
        // condition true returns after a single pass.
        open(red) { true }
        val floors = { (list.adapter as ProductDetailAdapter).floors }
        // The first floor's data is just the handed image until the detail answers.
        assertEquals(listOf(red), floors().first().data)
        // The main-image floor is itself a RecyclerView whose first child is the image. Waiting
        // for its drawable shows that the inline image loads.
        val image = (list.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView
        assertNotNull(waitFor({ image.drawable }) { it != null })

        answer("products/api/detail/firstScreen/v1", """{"name":"小米14","images":["$blue","$red"]}""")
        // A second open, now with images staged, waits until the first floor's data is replaced by
        // the answer's images in their order, blue then red.
        open(red) { floors().first().data == listOf(blue, red) }
        assertEquals(listOf(blue, red), floors().first().data)
    }

    // PD-1: the city detail's uncached part decides the 限时抢购 and 维修点 floors.
    @Test
    fun uncachedCityPartShowsTheSaleAndRepairSiteFloors() {
        answer("products/api/detail/cityDetail/v1", """{"noCache":{"limitbuy":{"text":"10:00开抢"},"maintainStation":"五华区维修点"}}""")
        val texts = open { it.contains("五华区维修点") }
        assertTrue(texts.toString(), texts.containsAll(listOf("限时抢购", "10:00开抢", "维修点", "五华区维修点")))
    }

    // PD-4: the price floor's subsidy badge, the deposit floor's steps, the name after its tag image; the tag row wraps.
    @Test
    fun priceDepositAndNameFloorsShowTheirParts() {
        // Four promotions each have a 200-character title, so each tag is wider than a row and the
        // tag row has to wrap.
        val promotions = List(4) { """{"title":"${"满减".repeat(100)}"}""" }.joinToString(",")
        answer("products/api/detail/firstScreen/v1", """{"name":"小米14","price":"3999","tagImgLink":"$red",
            "discountAfterPrice":{"tag":"国补价¥3599"},"promotions":[$promotions]}""")
        // The deposit bar sits under noCache.cityStock of the city detail, and only the first step
        // is selected.
        answer("products/api/detail/cityDetail/v1", """{"noCache":{"cityStock":{"depositBar":{"barItems":[{"text":"付定金","isSelected":true},{"text":"付尾款"}]}}}}""")

        // The test expects the name floor's text to read "image 小米14" when a tag image link is
        // set.
        val texts = open { it.contains("付尾款") && it.contains("image 小米14") }

        assertTrue(texts.toString(), texts.containsAll(listOf("国补价¥3599", "付定金", "付尾款", "image 小米14")))
        val tags = list.findViewById<ViewGroup>(R.id.cTagsLL)!!
        // The fourth tag sitting lower than the first shows the row wrapped instead of clipping.
        assertTrue("the fourth tag starts a row of its own", tags.getChildAt(3).top > tags.getChildAt(0).top)
    }

    // PD-5: the coupon list's first coupon shows in the popup, hidden till then; 领取 receives it by its rule.
    @Test
    fun couponPopupShowsTheCouponAndReceivesItsRule() {
        // Only the first coupon of the list is expected in the popup.
        answer("products/api/detail/coupons/v1", """[{"title":"满1000减50","ruleCode":"R1"}]""")
        answer("products/api/coupon/receive/v1", "\"领取成功\"")
        open { true }
        // The popup is part of the activity's layout. Binding starts from the parent of its
        // receive button, which must be the popup root.
        val popup = PopupProductCouponBinding.bind(activity.findViewById<View>(R.id.btn_receive)!!.parent as View)
        // The title stays empty until the coupon answer arrives, and the popup must be visible
        // once it has.
        assertEquals("满1000减50", waitFor({ popup.tvTitle.text.toString() }) { it.isNotEmpty() })
        assertEquals(View.VISIBLE, popup.root.visibility)

        popup.btnReceive.performClick()
        assertEquals("领取成功", waitFor({ ShadowToast.getTextOfLatestToast() }) { it != null })
        // Skips the GET requests taken so far until the first POST, whose form body must carry the
        // coupon's rule code.
        assertEquals("ruleCode=R1", generateSequence { server.takeRequest() }.first { it.method == "POST" }.body.readUtf8())
    }

    // PD-13: the live room on the screen; the SKUs and the provinces in the chosen dialog; the request layer's copy
    // of the city detail when the server fails.
    @Test
    fun eachRequestShowsWhereItsDataBelongs() {
        // Live address, SKUs and provinces each come from their own endpoint, and each answer is
        // looked for in the view it belongs to.
        answer("products/api/detail/liveAddress/v1", """{"title":"直播中"}""")
        answer("products/api/detail/skus/v1", """[{"name":"12GB+256GB"},{"name":"16GB+512GB"}]""")
        answer("products/api/detail/provinces/v1", """[{"id":53,"name":"云南省"},{"id":51,"name":"四川省"}]""")
        answer("products/api/detail/cityDetail/v1", """{"accessories":{"list":["快充头"]}}""")
        open { it.contains("快充头") }
        assertEquals("直播中", waitFor({ activity.findViewById<TextView>(R.id.tv_live_title)!!.text.toString() }) { it.isNotEmpty() })

        val chosen = openChosen()
        // The SKUs show as separate texts, while the provinces read as one text joined by a space,
        // 云南省 四川省.
        val texts = waitFor({ texts(chosen.binding.root) }) { it.contains("16GB+512GB") && it.contains("云南省 四川省") }
        assertTrue(texts.toString(), texts.containsAll(listOf("12GB+256GB", "16GB+512GB", "云南省 四川省")))

        // The city detail now fails with code 1 and null data. Reopening must still show 快充头, from
        // the copy kept by the request layer.
        answer("products/api/detail/cityDetail/v1", "null", code = 1)
        assertTrue(open { it.contains("快充头") }.contains("快充头"))
    }

    // PD-2: the chosen floor opens the chosen dialog; the quantity (at least 1) comes back to the floor.
    @Test
    fun chosenFloorShowsTheQuantityPickedInItsDialog() {
        answer("products/api/detail/firstScreen/v1", """{"name":"小米14","price":"3999"}""")
        open { it.contains("小米14") }
        val dialog = openChosen()
        assertEquals("¥3999", dialog.binding.currentPrice.text.toString())
        // Reducing at the starting quantity leaves it at 1, so the add that follows gives 2, not
        // 1.
        dialog.binding.countReduce.performClick()
        dialog.binding.countAdd.performClick()
        // Confirming closes the dialog and hands the quantity back, and the chosen floor then
        // shows 小米14 2件.
        dialog.binding.deal.performClick()
        assertFalse(dialog.isShowing)
        // The texts are read straight away without waiting, so the quantity must reach the floor
        // by the time the dialog closes.
        val texts = floorTexts()
        assertTrue(texts.toString(), texts.contains("小米14 2件"))
    }

    // PD-9: the chosen dialog's promotion row opens the product's promotions in a plain dialog.
    @Test
    fun chosenPromotionRowOpensThePromotionDialog() {
        answer("products/api/detail/firstScreen/v1", """{"name":"小米14","promotions":[{"title":"立减","price":"200"},{"title":"赠碎屏险"}]}""")
        open { it.contains("赠碎屏险") }
        openChosen().binding.promotionBinding.root.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A promotion with a price reads as title, space, ¥ and price; one without a price reads
        // as its title alone.
        assertEquals(listOf("立减 ¥200", "赠碎屏险"), List(dialog.listView.adapter.count) { dialog.listView.adapter.getItem(it).toString() })
    }
}

/*
 * Shows a product's detail as one RecyclerView list of floors: a main-image floor, the floors kept
 * by ProDetailFloorHelper, and the recommendation floors last. A preview built from the name,
 * price and image arguments is shown first. load then asks the view model, and each LiveData
 * observer writes data and visibility onto floors through setFloorData or applyStates before
 * showFloors hands the joined list to the adapter. Pull-to-refresh runs load again, and the chosen
 * dialog, coupon popup and promotion dialog open from adapter and helper callbacks.
 */
package com.ch999.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ch999.commonModel.ProvinceData
import com.ch999.jiujibase.util.ActivityNavigator
import com.ch999.product.R
import com.ch999.product.adapter.ProductDetailAdapter
import com.ch999.product.data.ProChosen
import com.ch999.product.data.ProDetailFloorBean
import com.ch999.product.data.ProDetailFloorType
import com.ch999.product.data.ProDetailName
import com.ch999.product.data.ProDetailPriceBean
import com.ch999.product.data.ProDetailPromotions
import com.ch999.product.data.ProDownPayment
import com.ch999.product.databinding.FragmentProductdetailBinding
import com.ch999.product.databinding.PopupProductCouponBinding
import com.ch999.product.helper.CouponPopupAnimator
import com.ch999.product.helper.ProDetailFloorHelper
import com.ch999.product.helper.PromotionDialogDefaults
import com.ch999.product.helper.PromotionDialogHelper
import com.ch999.product.helper.bindPromotions
import com.ch999.product.viewmodel.ProductDetailFragmentViewModel

/**
 * The product detail: the main images, then the floors that ProDetailFloorHelper builds, filled
 * from what ProductDetailFragmentViewModel loads. Arguments: ppid, and image, name and price to
 * show until the detail has loaded.
 */
class ProductDetailFragment : Fragment(), ProDetailFloorHelper.ProDetailFloorCallback, ProductDetailAdapter.VHCallback,
    PromotionDialogHelper.Callback {

    private lateinit var binding: FragmentProductdetailBinding
    private lateinit var viewModel: ProductDetailFragmentViewModel
    /**
     * Built at construction with this fragment as its floor callback, and filled again before each
     * full fill of the floors.
     */
    private val floorHelper = ProDetailFloorHelper(this)
    private lateinit var adapter: ProductDetailAdapter
    private lateinit var couponPopup: CouponPopupAnimator
    /**
     * Kept so the SKU observer can fill the open dialog's skuLayout; it stays null until the spec
     * area is first tapped.
     */
    private var chosenDialog: ProductChosenDialog? = null

    /** The main images, first of the floors: the image handed in while the detail loads, then the detail's. */
    private val mainImgFloor = ProDetailFloorBean(ProDetailFloorType.FLOOR_MAIN_IMG.value, null, false)

    /** The name and price shown, and the quantity chosen in the chosen dialog. */
    private var name: String? = null
    private var price: String? = null
    /**
     * Starts at 1 and is passed into each new chosen dialog, so the last confirmed quantity shows
     * again.
     */
    private var chosenCount = 1

    /** The recommendations below the floors (title and waterfall), once they have loaded. */
    private var waterfallFloors: List<ProDetailFloorBean> = emptyList()

    /**
     * Read once from the arguments, and empty when absent; it is copied onto every floor in
     * showFloors.
     */
    private val ppid by lazy { arguments?.getString("ppid").orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductdetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[ProductDetailFragmentViewModel::class.java]
        adapter = ProductDetailAdapter(floorHelper, binding.webImgTxt, binding.webAfterService, this)
        binding.rlvProduct.layoutManager = LinearLayoutManager(requireContext())
        binding.rlvProduct.adapter = adapter
        // Load-more is off, so the refresh layout triggers load only on pull-down.
        binding.ptrframeLayout.setEnableLoadMore(false)
        binding.ptrframeLayout.setOnRefreshListener { load() }
        // The coupon popup is inflated straight into the root and starts hidden.
        // CouponPopupAnimator shows it when a coupon arrives, and its receive action calls the
        // view model with that coupon.
        val popup = PopupProductCouponBinding.inflate(layoutInflater, binding.root, true).apply { root.visibility = View.GONE }
        couponPopup = CouponPopupAnimator(popup) { viewModel.receiveCoupon(requireContext(), it) }

        // The helper's floors are reset before the preview is written. setFloorData only changes
        // floors already in the helper's list and skips a type it lacks.
        floorHelper.resetFloors()
        name = arguments?.getString("name")
        price = arguments?.getString("price")
        setFloorData(ProDetailFloorType.FLOOR_PRO_NAME.value, ProDetailName().apply { name = this@ProductDetailFragment.name })
        setFloorData(ProDetailFloorType.FLOOR_PRICE.value, ProDetailPriceBean().apply { price = this@ProductDetailFragment.price })
        // An empty imagePath becomes null and is dropped, so showImages gets an empty list and
        // leaves the main-image floor as it was.
        showImages(listOfNotNull(arguments?.getString("imagePath")?.ifEmpty { null }))
        showFloors()

        viewModel.firstScreen.observe(viewLifecycleOwner) { result ->
            binding.ptrframeLayout.finishRefresh()
            // On a failed load the refresh still finishes, the message is toasted, and the floors
            // keep whatever they showed.
            val firstScreen = result.data ?: return@observe toast(result.msg)
            name = firstScreen.name
            price = firstScreen.price
            // Name and price are kept for the chosen dialog. The floors are then reset and
            // refilled from the loaded detail; the name and price floors now also carry the tag
            // image and the subsidy.
            floorHelper.resetFloors()
            floorHelper.updateLogisticsVisibility(firstScreen.showConfigs.orEmpty())
            setFloorData(ProDetailFloorType.FLOOR_PRO_NAME.value, ProDetailName().apply {
                name = firstScreen.name
                tagImgLink = firstScreen.tagImgLink
            })
            setFloorData(ProDetailFloorType.FLOOR_PRICE.value, ProDetailPriceBean().apply {
                price = firstScreen.price
                subsidy = firstScreen.discountAfterPrice
            })
            // showImages ignores a null or empty image list, so the preview image stays when the
            // detail has none.
            showImages(firstScreen.images)
            applyStates(floorHelper.buildFirstScreenStates(firstScreen))
        }
        // Static detail data is applied only when present, so an empty result changes no floor.
        viewModel.detailStatic.observe(viewLifecycleOwner) { result ->
            result.data?.let { applyStates(floorHelper.buildFixedFloorStates(false, false, false, null, it)) }
        }
        viewModel.cityDetailData().observe(viewLifecycleOwner) { result ->
            val cityDetail = result.data ?: return@observe
            applyStates(floorHelper.buildProCityStates(false, cityDetail))
            val packages = cityDetail.packages.orEmpty()
            // The recommended-package floor gets its list and is visible only when the list has
            // items; for example, 0 packages hides it.
            applyStates(mapOf(ProDetailFloorType.FLOOR_RECOMMEND_PKG.value to (packages to packages.isNotEmpty())))
            // The part never cached comes with the server's answer only.
            val noCache = cityDetail.noCache?.takeUnless { result.isCache } ?: return@observe
            // The down-payment floor joins the no-cache states. It is shown with its deposit steps
            // when there are any, and hidden when the steps are null or empty.
            val depositSteps = noCache.cityStock?.depositBar?.barItems
            applyStates(floorHelper.buildNoCacheStates(noCache) +
                (ProDetailFloorType.FLOOR_DOWN_PAYMENT.value to (ProDownPayment(depositSteps) to !depositSteps.isNullOrEmpty())))
        }
        viewModel.guessYouLikeData().observe(viewLifecycleOwner) { guessYouLike ->
            val products = guessYouLike?.list.orEmpty()
            // With no products the title floor goes too, so the title never shows alone.
            waterfallFloors = if (products.isEmpty()) emptyList() else listOf(
                ProDetailFloorBean(ProDetailFloorType.FLOOR_WATERFALL_TITLE.value, ""),
                ProDetailFloorBean(ProDetailFloorType.FLOOR_WATERFALL.value, products)
            )
            showFloors()
        }
        // Only the first coupon of a successful result goes to the popup. A failure or an empty
        // list shows nothing.
        viewModel.couponListData().observe(viewLifecycleOwner) { result -> result.getOrNull()?.firstOrNull()?.let(couponPopup::show) }
        // Toasts the result's data when present, else its msg, else the fallback text in toast.
        viewModel.stringResultData().observe(viewLifecycleOwner) { result -> toast(result.data ?: result.msg) }
        viewModel.liveAddressData().observe(viewLifecycleOwner) { result ->
            val live = result.data ?: return@observe
            // The title view is looked up by id and skipped if absent. The live area becomes
            // visible only when data arrived.
            binding.llLiving.root.findViewById<TextView>(R.id.tv_live_title)?.text = live.title
            binding.llLiving.root.visibility = View.VISIBLE
        }
        // SKU names are written only into a chosen dialog that already exists. Each name becomes a
        // plain TextView, replacing the earlier ones.
        viewModel.skusData().observe(viewLifecycleOwner) { result ->
            chosenDialog?.binding?.skuLayout?.run {
                removeAllViews()
                result.data.orEmpty().forEach { sku -> addView(TextView(context).apply { text = sku?.name }) }
            }
        }
        // The value is a map holding a target TextView under textView and a list of ProvinceData
        // under data. The names are joined with spaces, and a missing name counts as empty.
        viewModel.provincesData().observe(viewLifecycleOwner) {
            (it["textView"] as TextView).text = (it["data"] as List<*>).joinToString(" ") { p -> (p as ProvinceData).name.orEmpty() }
        }
        // Loads on a fresh start. After recreation it loads only when the view model, kept through
        // the configuration change, has no first-screen result yet.
        if (savedInstanceState == null || viewModel.firstScreen.value == null) load()
    }

    private fun load() = viewModel.loadDetail(requireContext(), ppid)

    /**
     * Replaces the data of the first floor of that type. Visibility is not touched and nothing is
     * redrawn, so callers follow with showFloors.
     */
    private fun setFloorData(type: Int, data: Any) {
        floorHelper.getFloors().find { it.itemType == type }?.data = data
    }

    /**
     * Reads the promotions from the promotion-tag floor; null when that floor is missing or holds
     * another type.
     */
    private fun promotions() =
        floorHelper.getFloors().find { it.itemType == ProDetailFloorType.FLOOR_PROMOTION_TAGS.value }?.data as? ProDetailPromotions

    private fun showImages(images: List<String>?) {
        if (images.isNullOrEmpty()) return
        mainImgFloor.data = images
        mainImgFloor.visible = true
    }

    /** Puts each state's data (when given) and visibility (when given) on its floor, then shows the floors. */
    private fun applyStates(states: Map<Int, Pair<Any?, Boolean?>>) {
        floorHelper.getFloors().forEach { floor ->
            states[floor.itemType]?.let { (data, visible) ->
                if (data != null) floor.data = data
                if (visible != null) floor.visible = visible
            }
        }
        showFloors()
    }

    private fun showFloors() {
        // The adapter gets a new list each time, main image first and recommendations last. The
        // ppid is copied onto every floor, the recommendation floors included.
        adapter.floors = (listOf(mainImgFloor) + floorHelper.getFloors() + waterfallFloors).onEach { it.ppid = ppid }
    }

    private fun toast(msg: String?) {
        // A null message falls back to a fixed load-failure text.
        Toast.makeText(requireContext(), msg ?: "加载失败", Toast.LENGTH_SHORT).show()
    }

    override fun onProductClick(ppid: Int, from: String) {
        // Opens another product detail for the tapped product and passes along the source tag.
        ActivityNavigator.openProductDetail(requireContext(), ppid.toString(), null, null, null, null, from)
    }

    override fun onSpecClick(from: String?) {
        // A new dialog is built on each tap from the current name, price and last chosen count.
        // Confirming stores the count and writes "name N件" into the chosen floor; for example, a
        // null name and count 2 give " 2件".
        chosenDialog = ProductChosenDialog(requireContext(), name, price, chosenCount) { count ->
            chosenCount = count
            setFloorData(ProDetailFloorType.FLOOR_CHOSEN.value, ProChosen().apply { text = "${name.orEmpty()} ${count}件" })
            showFloors()
        }.apply {
            val promotions = promotions()
            binding.promotionBinding.bindPromotions(promotions?.promotions, promotions?.pointExchangeCoupon, ppid)
            binding.promotionBinding.root.setOnClickListener {
                PromotionDialogDefaults.showPromotionDialogByChosen(this@ProductDetailFragment)
            }
            // A fresh TextView is appended to the dialog's delivery area and passed to loadChosen
            // together with the ppid.
            viewModel.loadChosen(context, ppid, TextView(context).also(binding.deliveryItemsLayout::addView))
            show()
        }
    }

    override fun onPromotionClick() = PromotionDialogDefaults.showPromotionDialogByChosen(this)

    /** The product's promotions in a plain dialog. */
    override fun showPromotionDialogByChosen(index: Int, text: String?) {
        // Each item is the promotion title, with " ¥price" appended when a price exists; for
        // example, title A and price 5 give "A ¥5". No promotions gives an empty list.
        val items = promotions()?.promotions.orEmpty().map { "${it.title.orEmpty()}${it.price?.let { price -> " ¥$price" }.orEmpty()}" }
        // The title falls back to 促销 when no text is given.
        AlertDialog.Builder(requireContext()).setTitle(text ?: "促销").setItems(items.toTypedArray(), null).show()
    }

    override fun onPackageSelected(goodsPpids: List<String>, selectGroupId: String, index: Int) {
        // Only reports the picked package ppids joined with "+"; for example, 1 and 2 give
        // "已选套餐：1+2".
        toast("已选套餐：${goodsPpids.joinToString("+")}")
    }
}

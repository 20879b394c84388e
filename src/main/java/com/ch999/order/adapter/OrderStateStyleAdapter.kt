/*
 * Binds an order-state screen in a RecyclerView with three row types, chosen by item type in
 * convert: an order card built from OrderDynamicsEntity, a fixed title row, and recommended
 * product cells. Binding the order card stores its view binding in contentBinding, and the helpers
 * act on that stored binding. setupAdapters must run before bindOrderInfo, because bindOrderInfo
 * dereferences the child adapters with !!. Expanding or collapsing the related-order list reports
 * a height to onHeightChange after a short delay. When the list uses a GridLayoutManager, product
 * cells take one span and every other row spans two.
 */
package com.ch999.order.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.commonUI.CommonToast
import com.ch999.commonUI.UITools
import com.ch999.jiujibase.databinding.LayoutCommonRecommendTitleBinding
import com.ch999.jiujibase.model.RecommendProductBean
import com.ch999.jiujibase.util.ActivityNavigator
import com.ch999.jiujibase.util.BaseUtils
import com.ch999.jiujibase.util.RouterUtil
import com.ch999.jiujibase.util.PriceFormatter
import com.ch999.lib.common.extension.dp2px
import com.ch999.order.R
import com.ch999.order.databinding.FragmentOrderStateBinding
import com.ch999.order.databinding.ItemOrderDetailRecommendProductBinding
import com.ch999.order.databinding.ItemOrderStateContentBinding
import com.ch999.order.model.bean.OrderDynamicsEntity
import com.ch999.order.model.bean.OrderStateStyleBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scorpio.mylib.Tools.Logger
import com.scorpio.mylib.Tools.StringUtils
import com.scorpio.mylib.utils.ImageLoader

import display.ScreenUtils

import router.RoutePaths

class OrderStateStyleAdapter(
    private val itemViewListener: ItemViewListener?,
    private val fragmentBinding: FragmentOrderStateBinding,
    private val onHeightChange: (Int) -> Unit,
) : BaseMultiItemQuickAdapter<OrderStateStyleBean, BaseViewHolder>(null) {
    /**
     * Replaced by setupAdapters on every order-card bind, so it always belongs to the most
     * recently bound card.
     */
    private var deliveryDetailAdapter: DeliveryDetailAdapter? = null
    private var orderPhotoAdapter: OrderPhotoAdapter? = null
    /**
     * Stays 0 until the runnable posted in init runs after the top bar has been laid out.
     */
    private var topDistanceHeight = 0
    /**
     * Holds the last order card passed to bindContent; bindOrderInfo and bindExpressInfo read it
     * instead of taking a binding parameter.
     */
    private var contentBinding: ItemOrderStateContentBinding? = null

    init {
        // These type numbers must match the branches in convert and the type-2 check in
        // onAttachedToRecyclerView.
        addItemType(0, R.layout.item_order_state_content)
        addItemType(1, R.layout.layout_common_recommend_title)
        addItemType(2, R.layout.item_order_detail_recommend_product)
        // Posting defers the measurement until after layout; before that the views report a height
        // of 0.
        fragmentBinding.viewTopBar.post { updateTopDistanceHeight(this) }
    }

    private fun updateTopDistanceHeight(adapter: OrderStateStyleAdapter) {
        // For example, a 50px top bar, a 200px header and 15dp at density 3 (45px) give 295.
        adapter.topDistanceHeight =
            adapter.fragmentBinding.viewTopBar.height + adapter.fragmentBinding.viewHeader.height + SizeUtils.dp2px(15f)
        Logger.log("testOrder:topDistanceHeight->${adapter.topDistanceHeight}")
    }

    private fun copyText(text: String) {
        BaseUtils.copyText(text, context)
        CommonToast.show(context, "复制成功")
    }

    /**
     * Child adapters are created anew on each call, so a rebound card drops whatever photos or
     * nodes it showed before.
     */
    private fun setupAdapters() {
        contentBinding?.let { binding ->
            binding.rvOrderState.run {
                // Keeps the inner list from taking nested scroll events from the outer list.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    this@OrderStateStyleAdapter.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }

            deliveryDetailAdapter = DeliveryDetailAdapter(context).also {
                binding.rvDeliveryDetail.adapter = it
            }
            orderPhotoAdapter = OrderPhotoAdapter(context).also {
                binding.rvOrderPhoto.adapter = it
            }

        }
    }

    /**
     * Does nothing when expressInfo is null, so the express views keep whatever state the layout
     * or an earlier bind left them in.
     */
    private fun bindExpressInfo(entity: OrderDynamicsEntity) {
        entity.expressInfo?.let { expressInfo ->
            contentBinding?.tvExpressTel?.visibility =
                if (TextUtils.isEmpty(expressInfo.tel)) View.GONE else View.VISIBLE
            // The tap shows the phone number in a confirm/cancel dialog and checks again that the
            // number is not empty.
            contentBinding?.tvExpressTel?.setOnClickListener {
                if (!TextUtils.isEmpty(expressInfo.tel)) {
                    UITools.showDialog(
                        context,
                        "温馨提示",
                        expressInfo.tel,
                        "确定",
                        "取消"
                    )
                }
            }

            // Builds the text as the courier name, a space, and then the tracking number.
            SpanUtils.with(contentBinding?.tvExpressInfo)
                .append(expressInfo.name + " ").append("" + expressInfo.number).create()

            contentBinding?.tvCopyExpressNumber?.visibility =
                if (TextUtils.isEmpty(expressInfo.number)) View.GONE else View.VISIBLE
            contentBinding?.tvCopyExpressNumber?.setOnClickListener {
                if (!StringUtils.isEmpty(expressInfo.number)) {
                    // The copy happens only when BaseUtils.isClickable() allows it; otherwise the
                    // tap is ignored.
                    if (BaseUtils.isClickable()) {
                        val clipboardManager =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText("", expressInfo.number)
                        clipboardManager.setPrimaryClip(clipData)
                        CommonToast.show(context, "复制成功")
                    }
                }

            }

            // This only ever shows tvExpressInfo; when both actions are hidden, its visibility is
            // left as it was.
            if (contentBinding?.tvCopyExpressNumber?.isVisible == true || contentBinding?.tvExpressTel?.isVisible == true) {
                contentBinding?.tvExpressInfo?.visibility = View.VISIBLE
            }

        }

    }

    /**
     * The order matters: setupAdapters creates the child adapters that bindOrderInfo uses with !!.
     */
    private fun bindContent(binding: ItemOrderStateContentBinding, entity: OrderDynamicsEntity) {
        this.contentBinding = binding
        setupAdapters()
        bindOrderInfo(entity)
        bindExpressInfo(entity)
    }

    private fun bindOrderInfo(entity: OrderDynamicsEntity) {
        // A rebound view keeps no older click target; a positive store id sets one below.
        contentBinding?.tvStoreName?.setOnClickListener(null)
        // The store row is clickable only when areaInfo exists with a non-empty name and a
        // positive id; otherwise it shows just the store icon.
        if (entity.areaInfo != null && !TextUtils.isEmpty(entity.areaInfo!!.name)) {
            contentBinding?.tvStoreName?.setDrawables(
                ResourceUtils.getDrawable(R.mipmap.ic_order_store),
                null,
                if (entity.areaInfo!!.id > 0) ResourceUtils.getDrawable(R.mipmap.ic_right_arrow_black) else null,
                null,
                SizeUtils.dp2px(14f)
            )
            // The listener is only set when the id is positive.
            if (entity.areaInfo!!.id > 0) contentBinding?.tvStoreName?.setOnClickListener {
                openAreaDetail(entity)
            }
            contentBinding?.tvStoreName?.text = entity.areaInfo!!.name
        } else {
            contentBinding?.tvStoreName?.setDrawables(
                ResourceUtils.getDrawable(R.mipmap.ic_order_store),
                null,
                null,
                null,
                SizeUtils.dp2px(14f)
            )
            // Falls back to the R.string.title text when there is no store name.
            contentBinding?.tvStoreName?.text = com.blankj.utilcode.util.StringUtils.getString(R.string.title)
        }
        // A null or empty sub-status becomes an empty string.
        contentBinding?.tvSubStatus?.text =
            if (!TextUtils.isEmpty(entity.subStatusText)) entity.subStatusText else ""
        contentBinding?.tvSubId?.text = entity.subIdText
        // Copies subId converted to a string, not the displayed subIdText.
        contentBinding?.tvSubId?.setOnClickListener {
            copyOrderId(this, entity, it)
        }
        contentBinding?.tvProductCount?.text = entity.productCountText

        contentBinding?.let { binding ->
            if (!entity.relatedOrders.isNullOrEmpty()) {
                binding.layoutOrderInfo.setBackgroundResource(R.drawable.bg_f7f8fa_corner8)
                binding.tvUnionOrder.visibility = View.VISIBLE
                // The arrow follows rvUnionOrder's current visibility, so a reused view keeps its
                // expanded or collapsed state across binds.
                binding.tvUnionOrder.setRightDrawable(if (binding.rvUnionOrder.visibility == View.VISIBLE) R.mipmap.ic_arrow_up_gray else R.mipmap.ic_arrow_down_gray)
                binding.rvUnionOrder.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // A new adapter is built for every bind from entity.relatedOrders.
                binding.rvUnionOrder.adapter = OrderStateUnionOrderAdapter(entity.relatedOrders)
                binding.tvUnionOrder.setOnClickListener {
                    toggleUnionOrder(binding, this, it)
                }
            } else {
                // Without related orders, both the toggle and the list are hidden and the
                // background is cleared.
                binding.layoutOrderInfo.setBackgroundColor(Color.TRANSPARENT)
                binding.tvUnionOrder.visibility = View.GONE
                binding.rvUnionOrder.visibility = View.GONE
            }
        }

        if (!entity.products.isNullOrEmpty()) {
            // The empty placeholder product goes on a copy of the list, so a rebind shows it once;
            // only the non-empty branch adds it.
            // Delivery nodes are set in both branches; only the photo strip depends on there being
            // products.
            orderPhotoAdapter!!.setProducts(entity.products!! + OrderDynamicsEntity.ProductsBean())
            contentBinding?.rvOrderPhoto?.visibility = View.VISIBLE
            deliveryDetailAdapter!!.setDynamicsNodes(entity.dynamicsNodes)
        } else {
            contentBinding?.rvOrderPhoto?.visibility = View.GONE
            deliveryDetailAdapter!!.setDynamicsNodes(entity.dynamicsNodes)
        }

    }

    private fun openAreaDetail(orderDynamicsData: OrderDynamicsEntity) {
        val bundle = Bundle()
        // areaInfo!! holds here because this is only reached from the listener set when areaInfo
        // is non-null and its id is positive.
        bundle.putString("id", orderDynamicsData.areaInfo!!.id.toString())
        RouterUtil.Companion.navigate(context, RoutePaths.STORE_DETAIL, bundle)
    }

    private fun copyOrderId(
        adapter: OrderStateStyleAdapter,
        orderDynamicsData: OrderDynamicsEntity,
        view: View
    ) {
        // copyText copies to the clipboard and shows the success toast.
        adapter.copyText(orderDynamicsData.subId.toString())
    }

    private fun toggleUnionOrder(
        binding: ItemOrderStateContentBinding,
        adapter: OrderStateStyleAdapter,
        view: View
    ) {
        // Flips the list between VISIBLE and GONE, then sets the arrow to match the new state.
        binding.rvUnionOrder.visibility =
            if (binding.rvUnionOrder.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.tvUnionOrder.setRightDrawable(if (binding.rvUnionOrder.visibility == View.VISIBLE) R.mipmap.ic_arrow_up_gray else R.mipmap.ic_arrow_down_gray)

        // Waits 100 ms, posted on layoutContent, before reporting the height, so the change is
        // reported after the toggle.
        adapter.fragmentBinding.layoutContent.postDelayed({
            notifyHeightChange(adapter, binding)
        }, 100L)
    }

    private fun notifyHeightChange(
        adapter: OrderStateStyleAdapter,
        binding: ItemOrderStateContentBinding
    ) {
        // Reports 62dp when expanded and 0 when collapsed; at density 3 that is 186px or 0.
        adapter.onHeightChange(if (binding.rvUnionOrder.visibility == View.VISIBLE) 62.dp2px() else 0)
    }

    private fun bindRecommendProduct(
        binding: ItemOrderDetailRecommendProductBinding,
        bean: RecommendProductBean.ListBean
    ) {
        val layoutParams = binding.ivProduct.layoutParams
        // The image is a square with side (screen width − 30dp) / 2; for example, (1080 − 90) / 2
        // = 495px at density 3.
        layoutParams.height = (ScreenUtils.getScreenWidth(context) - UITools.dip2px(context, 30f)).div(2)
        layoutParams.width = (ScreenUtils.getScreenWidth(context) - UITools.dip2px(context, 30f)).div(2)

        binding.tvProductName.text = bean.name
        // The price comes from the first SKU, shown as a 12sp ¥ sign followed by the formatted
        // price at 20sp.
        SpanUtils.with(binding.tvProductPrice)
            .append("¥").setFontSize(12, true)
            .append(PriceFormatter.format(bean.sku[0].price)).setFontSize(20, true)
            .create()
        //加载图片
        ImageLoader.loadImage(bean.sku[0].imagePath, binding.ivProduct)

        // The button only forwards the bean to itemViewListener, so nothing happens when the
        // listener is null.
        binding.btnAction.setOnClickListener {
            handleRecommendClick(this, bean, it)
        }

        binding.root.setOnClickListener {
            openRecommendProduct(bean, this, it)

        }

    }

    private fun handleRecommendClick(
        adapter: OrderStateStyleAdapter,
        bean: RecommendProductBean.ListBean,
        view: View?
    ) {
        adapter.itemViewListener?.onRecommendClick(bean)
    }

    private fun openRecommendProduct(
        bean: RecommendProductBean.ListBean,
        adapter: OrderStateStyleAdapter,
        view: View
    ) {
        // Opens product detail with the first SKU's ppid, image, name and price; the last argument
        // is "cart_recommend" only when bean.isRecommend is true.
        bean.sku[0]?.let { sku ->
            ActivityNavigator.openProductDetail(
                adapter.context,
                "" + sku.ppid,
                sku.imagePath,
                sku.name,
                "" + sku.price,
                "",
                if (bean.isRecommend) "cart_recommend" else ""
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: OrderStateStyleBean) {
        when (item.itemType) {
            0 -> {
                val binding = ItemOrderStateContentBinding.bind(holder.itemView)
                // Casts the bean by item type; a bean that does not match the type throws
                // ClassCastException.
                val bean = item.bean as OrderDynamicsEntity
                bindContent(binding, bean)
            }

            1 -> {
                val binding = LayoutCommonRecommendTitleBinding.bind(holder.itemView)
                // The title row always shows the same fixed text.
                binding.tvTitle.text = "继续逛逛"

            }

            2 -> {
                val binding = ItemOrderDetailRecommendProductBinding.bind(holder.itemView)
                val bean = item.bean as RecommendProductBean.ListBean
                bindRecommendProduct(binding, bean)
            }

        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // This lookup is installed only for a GridLayoutManager; other layout managers are
            // left as they are.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Product cells take 1 span and every other row takes 2; with a span count of
                    // 2, that gives two products per row.
                    if (data[position].itemType == 2) return 1
                    return 2
                }

            }
        }
    }


    /**
     * Only onRecommendClick is called from this class, through handleRecommendClick on the product
     * button.
     */
    interface ItemViewListener {
        fun onHeaderScroll(alpha: Int, isScroll: Boolean)
        fun onRecommendClick(bean: RecommendProductBean.ListBean)
    }

}

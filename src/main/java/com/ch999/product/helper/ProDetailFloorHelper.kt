/*
 * Keeps the product detail page's list of floors, creates a view holder for each floor type, and
 * builds per-floor state maps from several data sources. resetFloors copies the fixed and dynamic
 * templates into working lists. updateLogisticsVisibility then drops floors whose show config is 0
 * and sets the delivery floor's logistics flag, and getFloors returns fixed floors followed by
 * dynamic ones. Each build*States method returns a map keyed by floor type value, whose pairs hold
 * the floor data and a visibility flag that is sometimes null instead of true or false. A single
 * ProDetailFloorCallback given at construction is handed to most holders and receives package
 * selections.
 */
package com.ch999.product.helper

import android.view.ViewGroup
import android.widget.Space
import com.ch999.jiujibase.util.PriceFormatter
import com.ch999.product.adapter.ProductDetailAdapter
import com.ch999.product.adapter.holder.ProDetailActivityHolder
import com.ch999.product.adapter.holder.ProDetailAfterServiceHolder
import com.ch999.product.adapter.holder.ProDetailAskEveryoneHolder
import com.ch999.product.adapter.holder.ProDetailBrandZoneHolder
import com.ch999.product.adapter.holder.ProDetailBriefParamsHolder
import com.ch999.product.adapter.holder.ProDetailChosenHolder
import com.ch999.product.adapter.holder.ProDetailCommentAndAlbumHolder
import com.ch999.product.adapter.holder.ProDetailDeliveryHolder
import com.ch999.product.adapter.holder.ProDetailDownPaymentHolder
import com.ch999.product.adapter.holder.ProDetailImgTxtHolder
import com.ch999.product.adapter.holder.ProDetailInstallmentHolder
import com.ch999.product.adapter.holder.ProDetailKindlyReminderHolder
import com.ch999.product.adapter.holder.ProDetailMainImgBottomAdHolder
import com.ch999.product.adapter.holder.ProDetailMainImgBottomCouponAdHolder
import com.ch999.product.adapter.holder.ProDetailMainImgHolder
import com.ch999.product.adapter.holder.ProDetailMaintainStationHolder
import com.ch999.product.adapter.holder.ProDetailNearbyStoreHolder
import com.ch999.product.adapter.holder.ProDetailParamsDetailHolder
import com.ch999.product.adapter.holder.ProDetailPriceHolder
import com.ch999.product.adapter.holder.ProDetailProNameHolder
import com.ch999.product.adapter.holder.ProDetailProductActionsHolder
import com.ch999.product.adapter.holder.ProDetailPromotionTagsHolder
import com.ch999.product.adapter.holder.ProDetailRankHolder
import com.ch999.product.adapter.holder.ProDetailRecommendAccessoriesHolder
import com.ch999.product.adapter.holder.ProDetailRecommendPkgHolder
import com.ch999.product.adapter.holder.ProDetailSaleProcessHolder
import com.ch999.product.adapter.holder.ProDetailSecondHandHolder
import com.ch999.product.adapter.holder.ProDetailSellPointHolder
import com.ch999.product.adapter.holder.ProDetailSkeletonHolder
import com.ch999.product.adapter.holder.ProDetailTradeInExplainHolder
import com.ch999.product.adapter.holder.ProDetailWarrantyHolder
import com.ch999.product.adapter.holder.ProDetailWaterFallHolder
import com.ch999.product.adapter.holder.ProDetailWaterfallHeaderHolder
import com.ch999.product.customize.CustomWebView
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProActions
import com.ch999.product.data.ProAfterServiceBean
import com.ch999.product.data.ProChosen
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.ProDelivery
import com.ch999.product.data.ProDetailCouponAdBean
import com.ch999.product.data.ProDetailFloorBean
import com.ch999.product.data.ProDetailFloorType
import com.ch999.product.data.ProDetailIntroductionAIQuestionData
import com.ch999.product.data.ProDetailName
import com.ch999.product.data.ProDetailPriceBean
import com.ch999.product.data.ProDetailPromotions
import com.ch999.product.data.ProDetailRankFloorData
import com.ch999.product.data.ProDetailSellPointFloorData
import com.ch999.product.data.ProDownPayment
import com.ch999.product.data.ProImgTxtBean
import com.ch999.product.data.ProMaintainStationBean
import com.ch999.product.data.ProParamsDetailBean
import com.ch999.product.data.ProRushState
import com.ch999.product.data.ProSaleModel
import com.ch999.product.data.ProWarranty
import com.ch999.product.data.ProductFirstScreenData
import com.ch999.product.data.ShowConfigBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * callback is stored for the helper's lifetime and shared by every holder built in
 * createViewHolder that takes one. Floor types missing from floorKeyMap, such as the coupon ad,
 * down payment and sale process, look up a null key and so are never hidden by a config with a
 * real key.
 */
class ProDetailFloorHelper(
    private val callback: ProDetailFloorCallback
) {
    /**
     * 不同楼层的item类型Key
     */
    val floorKeyMap: Map<Int, String> = mapOf(
        ProDetailFloorType.FLOOR_AD.value to "ad-one",
        ProDetailFloorType.FLOOR_PRICE.value to "price-tag",
        ProDetailFloorType.FLOOR_PROMOTION_TAGS.value to "promotional-tag",
        ProDetailFloorType.FLOOR_PRO_NAME.value to "product-name",
        ProDetailFloorType.FLOOR_PRO_SELL_POINT.value to "selling-point",
        ProDetailFloorType.FLOOR_PRO_RANK.value to "leaderboard",
        ProDetailFloorType.FLOOR_PRO_KINDLY_REMINDER.value to "kindly-reminder",
        ProDetailFloorType.FLOOR_BRIEF_PARAMS.value to "model-information",
        ProDetailFloorType.FLOOR_PRODUCT_ACTIONS.value to "comparative-information",
        ProDetailFloorType.FLOOR_ACTIVITY.value to "trade-in",
        ProDetailFloorType.FLOOR_SEC_HAND.value to "second-hand",
        ProDetailFloorType.FLOOR_INSTALLMENT.value to "installment",
        ProDetailFloorType.FLOOR_CHOSEN.value to "specification",
        ProDetailFloorType.FLOOR_DELIVERY.value to "inventory-information",
        ProDetailFloorType.FLOOR_STORE.value to "inventory-information",
        ProDetailFloorType.FLOOR_WARRANTY.value to "warranty",
        ProDetailFloorType.FLOOR_RECOMMEND_PKG.value to "package-purchase",
        ProDetailFloorType.FLOOR_COMMENT.value to "appraise",
        ProDetailFloorType.FLOOR_ASK_EVERYONE.value to "ask-everyone",
        ProDetailFloorType.FLOOR_BRAND_ZONE.value to "brand",
        ProDetailFloorType.FLOOR_RECOMMEND_ACCESSORIES.value to "recommended-accessories",
        ProDetailFloorType.FLOOR_PARAMS.value to "details",
        ProDetailFloorType.FLOOR_IMG_TXT.value to "details",
        ProDetailFloorType.FLOOR_AFTER_SERVICE.value to "details",
        ProDetailFloorType.FLOOR_TRADE_IN_EXPLAIN.value to "details",
        ProDetailFloorType.FLOOR_MAINTAIN_STATION.value to "repair-site",
        ProDetailFloorType.FLOOR_WATERFALL_TITLE.value to "similar-recommend",
        ProDetailFloorType.FLOOR_WATERFALL.value to "similar-recommend",
    )
    /**
     * 所有固定楼层
     */
    private val allFixedFloors: List<ProDetailFloorBean> = listOf(
        ProDetailFloorBean(ProDetailFloorType.FLOOR_COUPON_AD.value,ProDetailCouponAdBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_AD.value,ProCityDetailEntity.ProductAdBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_PRICE.value,ProDetailPriceBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_PROMOTION_TAGS.value,ProDetailPromotions(),false),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_PRO_NAME.value,ProDetailName()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_PRO_SELL_POINT.value,ProDetailSellPointFloorData()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_PRO_RANK.value,ProDetailRankFloorData(null,null)),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_PRO_KINDLY_REMINDER.value,""),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_DOWN_PAYMENT.value,ProDownPayment(),false),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_SALE_PROCESS.value,ProRushState(),false),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_BRIEF_PARAMS.value,ArrayList<Any>()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_PRODUCT_ACTIONS.value,ProActions()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_ACTIVITY.value,DetailNoCacheEntity.TradeInBean(),false),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_SEC_HAND.value,ProSaleModel(),false),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_INSTALLMENT.value,ProCityDetailEntity.InstalmentBean(),false),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_CHOSEN.value,ProChosen()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_DELIVERY.value,ProDelivery()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_STORE.value,DetailNoCacheEntity.ShopStockBean.ShopListBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_WARRANTY.value,ProWarranty())
    )
    /**
     * 所有动态楼层
     */
    private val allDynamicFloors: List<ProDetailFloorBean> = listOf(
        ProDetailFloorBean(ProDetailFloorType.FLOOR_RECOMMEND_PKG.value,ArrayList<Any>()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_COMMENT.value,DetailStaticEntity.CommentBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_ASK_EVERYONE.value,DetailStaticEntity.AskEveryOneBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_BRAND_ZONE.value,DetailStaticEntity.MonopolyBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_RECOMMEND_ACCESSORIES.value,ProCityDetailEntity.RecommendBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_PARAMS.value,ProParamsDetailBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_IMG_TXT.value,ProImgTxtBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_AFTER_SERVICE.value,ProAfterServiceBean()),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_TRADE_IN_EXPLAIN.value,""),
        ProDetailFloorBean(ProDetailFloorType.FLOOR_MAINTAIN_STATION.value,ProMaintainStationBean())
    )
    
    /**
     * 固定楼层
     */
    private val fixedFloors = mutableListOf<ProDetailFloorBean>()
    /**
     * 动态楼层
     */
    private val dynamicFloors = mutableListOf<ProDetailFloorBean>()

    /**
     * 图文详情 holder（只创建一次）
     */
    private var imgTxtHolder: ProDetailImgTxtHolder? = null
    /**
     * 售后服务 holder（只创建一次）
     */
    private var afterServiceHolder: ProDetailAfterServiceHolder? = null

    /**
     * 过滤楼层集合（移除隐藏楼层）
     */
    private fun applyShowConfigs(src: MutableList<ProDetailFloorBean>, configs: List<ShowConfigBean>) {
        // For each floor, the config key comes from floorKeyMap, and several types share one key,
        // so one config can hide a group. For example, key "details" with show 0 removes the
        // params, image-text, after-service and trade-in explain floors together. find takes the
        // first config with that key, so a duplicate key later in the list is ignored.
        val filtered = src.filter { floor ->
            val matchedConfig = configs.find { it.key == floorKeyMap[floor.itemType] }
            if (matchedConfig != null) {
                // Compares against the integer 0, so a null show or any other number keeps the
                // floor.
                matchedConfig.show != 0  // 只有明确是0才隐藏，null或非0都保留
            } else {
                true  // 没找到配置 → 保留
            }
        }
        // filtered is a separate list, so clearing src does not lose it. Refilling src in place
        // keeps the fixedFloors or dynamicFloors field pointing at the same list object.
        src.clear()
        src.addAll(filtered)
    }
    /**
     * 创建 ViewHolder
     */
    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        webViewImgTxt: CustomWebView?,
        webViewAfterService: CustomWebView?,
        vHCallback: ProductDetailAdapter.VHCallback
    ): BaseViewHolder {
        // 缓存特殊 holder
        if (imgTxtHolder == null) {
            // Runs on the first createViewHolder call whatever viewType is requested, so this
            // holder is built with that first parent and web view and is then reused for the
            // helper's whole lifetime.
            imgTxtHolder = ProDetailImgTxtHolder(parent, webViewImgTxt, vHCallback, callback)
        }
        // Same one-time creation as the image-text holder, using the after-service web view passed
        // on that first call.
        if (afterServiceHolder == null) {
            afterServiceHolder = ProDetailAfterServiceHolder(parent, webViewAfterService, vHCallback)
        }

        // Each recognised floor type gets a fresh holder, except image-text and after-service.
        // Most holders receive callback; the params, image-text, after-service and waterfall
        // holders also or instead receive vHCallback.
        return when (viewType) {
            ProDetailFloorType.FLOOR_MAIN_IMG.value -> ProDetailMainImgHolder(parent)
            ProDetailFloorType.FLOOR_COUPON_AD.value -> ProDetailMainImgBottomCouponAdHolder(parent, callback)
            ProDetailFloorType.FLOOR_AD.value -> ProDetailMainImgBottomAdHolder(parent)
            ProDetailFloorType.FLOOR_PRICE.value -> ProDetailPriceHolder(parent, callback)
            ProDetailFloorType.FLOOR_PROMOTION_TAGS.value -> ProDetailPromotionTagsHolder(parent, callback)
            ProDetailFloorType.FLOOR_PRO_NAME.value -> ProDetailProNameHolder(parent)
            ProDetailFloorType.FLOOR_PRO_SELL_POINT.value -> ProDetailSellPointHolder(parent, callback)
            ProDetailFloorType.FLOOR_PRO_RANK.value -> ProDetailRankHolder(parent, callback)
            ProDetailFloorType.FLOOR_PRO_KINDLY_REMINDER.value -> ProDetailKindlyReminderHolder(parent)
            ProDetailFloorType.FLOOR_DOWN_PAYMENT.value -> ProDetailDownPaymentHolder(parent)
            ProDetailFloorType.FLOOR_SALE_PROCESS.value -> ProDetailSaleProcessHolder(parent)
            ProDetailFloorType.FLOOR_BRIEF_PARAMS.value -> ProDetailBriefParamsHolder(parent, callback)
            ProDetailFloorType.FLOOR_PRODUCT_ACTIONS.value -> ProDetailProductActionsHolder(parent, callback)
            ProDetailFloorType.FLOOR_ACTIVITY.value -> ProDetailActivityHolder(parent)
            ProDetailFloorType.FLOOR_SEC_HAND.value -> ProDetailSecondHandHolder(parent)
            ProDetailFloorType.FLOOR_INSTALLMENT.value -> ProDetailInstallmentHolder(parent, callback)
            ProDetailFloorType.FLOOR_CHOSEN.value -> ProDetailChosenHolder(parent, callback)
            ProDetailFloorType.FLOOR_DELIVERY.value -> ProDetailDeliveryHolder(parent, callback)
            ProDetailFloorType.FLOOR_STORE.value -> ProDetailNearbyStoreHolder(parent, callback)
            ProDetailFloorType.FLOOR_WARRANTY.value -> ProDetailWarrantyHolder(parent, callback)
            // The package holder reports a selection through a lambda, which passes the goods
            // list, group id and position unchanged to callback.onPackageSelected.
            ProDetailFloorType.FLOOR_RECOMMEND_PKG.value -> ProDetailRecommendPkgHolder(parent) { goodsList, selectGroupId, position ->
                callback.onPackageSelected(goodsList, selectGroupId, position)
            }
            ProDetailFloorType.FLOOR_COMMENT.value -> ProDetailCommentAndAlbumHolder(parent, callback)
            ProDetailFloorType.FLOOR_ASK_EVERYONE.value -> ProDetailAskEveryoneHolder(parent, callback)
            ProDetailFloorType.FLOOR_BRAND_ZONE.value -> ProDetailBrandZoneHolder(parent)
            ProDetailFloorType.FLOOR_RECOMMEND_ACCESSORIES.value -> ProDetailRecommendAccessoriesHolder(parent, callback)
            ProDetailFloorType.FLOOR_PARAMS.value -> ProDetailParamsDetailHolder(parent, vHCallback)
            // imgTxtHolder was assigned just above, so each request for this type returns that
            // same cached instance.
            ProDetailFloorType.FLOOR_IMG_TXT.value -> imgTxtHolder
                ?: ProDetailImgTxtHolder(parent, webViewImgTxt, vHCallback, callback)
            // As with image-text, the after-service type always gets the cached holder set at the
            // top of this method.
            ProDetailFloorType.FLOOR_AFTER_SERVICE.value -> afterServiceHolder
                ?: ProDetailAfterServiceHolder(parent, webViewAfterService, vHCallback)
            ProDetailFloorType.FLOOR_TRADE_IN_EXPLAIN.value -> ProDetailTradeInExplainHolder(parent)
            ProDetailFloorType.FLOOR_MAINTAIN_STATION.value -> ProDetailMaintainStationHolder(parent)
            ProDetailFloorType.FLOOR_WATERFALL_TITLE.value -> ProDetailWaterfallHeaderHolder(parent)
            ProDetailFloorType.FLOOR_WATERFALL.value -> ProDetailWaterFallHolder(parent, callback, vHCallback)
            ProDetailFloorType.FLOOR_SKELETON.value -> ProDetailSkeletonHolder(parent)
            else -> {
                // 返回一个空白的 View 作为默认 holder
                val emptyView = Space(parent.context).apply {
                    // A 0 by 0 Space lets an unknown viewType still get a holder without taking
                    // any room in the list.
                    layoutParams = ViewGroup.LayoutParams(0, 0) // 设置为0像素使其不占空间
                }
                BaseViewHolder(emptyView)
            }
        }
    }
    /**
     * 构建固定楼层状态数据（配送、门店、保修、评价、问大家、品牌专区）
     */
    fun buildFixedFloorStates(
        sourceOCPage: Boolean,
        isHiddenDelivery: Boolean,
        isHiddenStore: Boolean,
        selectedShopBean: DetailNoCacheEntity.ShopStockBean.ShopListBean?,
        detailStatic: DetailStaticEntity
    ): Map<Int, Pair<Any?, Boolean?>> {
        // Each entry pairs the floor data with its visibility. The delivery entry carries no data,
        // and its visibility is only the inverse of isHiddenDelivery.
        return buildMap {
            put(ProDetailFloorType.FLOOR_DELIVERY.value, null to !(isHiddenDelivery))
            // With no selected shop, an empty ShopListBean is supplied, so the store floor always
            // has non-null data; visibility depends only on isHiddenStore.
            put(
                ProDetailFloorType.FLOOR_STORE.value,
                (selectedShopBean ?: DetailNoCacheEntity.ShopStockBean.ShopListBean()) to !isHiddenStore
            )
            // The second ProWarranty argument is null here, so the warranty floor's visibility
            // comes from isVisible on a bean built only from maintenanceQuotationBO.
            val proWarranty = ProWarranty(
                detailStatic.maintenanceQuotationBO,
                null
            )
            put(ProDetailFloorType.FLOOR_WARRANTY.value,proWarranty to proWarranty.isVisible())
            // A missing comment falls back to an empty CommentBean, and visibility is left null.
            put(
                ProDetailFloorType.FLOOR_COMMENT.value,
                (detailStatic.comment?:DetailStaticEntity.CommentBean()) to null
            )
            // Visibility is true only when askEveryOne exists; when it is null, an empty bean is
            // stored with false.
            put(
                ProDetailFloorType.FLOOR_ASK_EVERYONE.value,
                (detailStatic.askEveryOne?: DetailStaticEntity.AskEveryOneBean()) to (detailStatic.askEveryOne!=null)
            )
            // When sourceOCPage is true, monopoly is ignored and an empty MonopolyBean is stored,
            // with visibility left null.
            put(
                ProDetailFloorType.FLOOR_BRAND_ZONE.value,
                ((if(sourceOCPage)null else detailStatic.monopoly)?: DetailStaticEntity.MonopolyBean()) to null
            )
        }
    }
    /**
     * 构建 FirstScreen 静态数据对应的楼层状态
     */
    fun buildFirstScreenStates(firstScreen: ProductFirstScreenData): Map<Int, Pair<Any?, Boolean?>> {
        // Holds at most one hedge. It is added only when the rank text is non-empty, copying that
        // text and the rank link.
        val rankHedges = mutableListOf<DetailStaticEntity.HedgeBean>().apply {
            if (!firstScreen.rank?.text.isNullOrEmpty()) {
                add(DetailStaticEntity.HedgeBean().apply {
                    content = firstScreen.rank?.text
                    link = firstScreen.rank?.link
                })
            }
        }

        // For the coupon ad, a null dynamicAdSlot gives null data and false, because null == false
        // is false. An ad slot whose isDataEmpty is true also gives false. The product ad falls
        // back to an empty bean with null visibility.
        return buildMap {

            // 顶部优惠券广告
            put(
                ProDetailFloorType.FLOOR_COUPON_AD.value,
                firstScreen.dynamicAdSlot to (firstScreen.dynamicAdSlot?.isDataEmpty() == false)
            )

            // 产品广告
            put(
                ProDetailFloorType.FLOOR_AD.value,
                (firstScreen.productAd ?: ProCityDetailEntity.ProductAdBean()) to null
            )

            // 促销标签
            val promotions = ProDetailPromotions(
                firstScreen.promotions,
                firstScreen.pointExchangeCoupon
            )
            // Promotions and the point exchange coupon are combined into one bean, which is shown
            // only when isDataEmpty reports false.
            put(
                ProDetailFloorType.FLOOR_PROMOTION_TAGS.value,
                promotions to !promotions.isDataEmpty()
            )

            // 排行榜
            val rankData = ProDetailRankFloorData(firstScreen, rankHedges)
            // When prices are hidden, the rank floor is forced invisible; otherwise its visibility
            // is left null.
            put(
                ProDetailFloorType.FLOOR_PRO_RANK.value,
                rankData to if (PriceFormatter.isPriceHidden()) false else null
            )

            // 提示
            put(
                ProDetailFloorType.FLOOR_PRO_KINDLY_REMINDER.value,
                firstScreen.reminder to !firstScreen.reminder.isNullOrEmpty()
            )

            // 简要参数
            val briefParams = mutableListOf<DetailStaticEntity.ParamsBean>()
            // Brief params are collected only for mobile products, keeping those with isDetailShow
            // true and a non-empty imgPath. For example, 5 params with 2 lacking imgPath give 3
            // entries and true; a non-mobile product gives an empty list and false.
            if (firstScreen.isMobile()) {
                firstScreen.params?.takeIf { it.isNotEmpty() }?.filter {
                    it.isDetailShow() && !it.imgPath.isNullOrEmpty()
                }?.let { briefParams.addAll(it) }
            }
            put(
                ProDetailFloorType.FLOOR_BRIEF_PARAMS.value,
                briefParams to briefParams.isNotEmpty()
            )

            // 以旧换新
            val tradeIn = firstScreen.tradeIn ?: DetailNoCacheEntity.TradeInBean()
            // The data falls back to an empty TradeInBean, but visibility is read from the
            // original tradeIn. A null tradeIn or an empty link gives false.
            put(
                ProDetailFloorType.FLOOR_ACTIVITY.value,
                tradeIn to !firstScreen.tradeIn?.link.isNullOrEmpty()
            )

            // 分期信息
            val instalment = firstScreen.instalment ?: ProCityDetailEntity.InstalmentBean()
            // Visible only when instalment and its detail are both non-null and detail is
            // non-empty; otherwise an empty InstalmentBean is stored with false.
            put(
                ProDetailFloorType.FLOOR_INSTALLMENT.value,
                instalment to (firstScreen.instalment?.detail?.isEmpty() == false)
            )
        }
    }
    /**
     * 构建 ProCityDetail 动态数据对应的楼层状态（accessories + tradeIn）
     */
    fun buildProCityStates(sourceOCPage:Boolean,proCityDetailEntity: ProCityDetailEntity): Map<Int, Pair<Any?, Boolean?>> {
        return buildMap {
            // A null accessories value is replaced by an empty RecommendBean, so the stored data
            // is never null.
            val accessories = proCityDetailEntity.accessories ?: ProCityDetailEntity.RecommendBean()

            // Hidden on the OC page, and also when the original accessories or its list is null or
            // empty.
            put(
                ProDetailFloorType.FLOOR_RECOMMEND_ACCESSORIES.value,
                accessories to (!sourceOCPage && !proCityDetailEntity.accessories?.list.isNullOrEmpty())
            )

            // The trade-in explain floor's data is the subsidy app URL, or an empty string when
            // tradeIn or the URL is null; visibility is left null.
            put(
                ProDetailFloorType.FLOOR_TRADE_IN_EXPLAIN.value,
                proCityDetailEntity.tradeIn?.subsidyAppUrl.orEmpty() to null
            )
        }
    }
    /**
     * 构建 noCache 数据对应的楼层状态（销售进度 + 维修点）
     */
    fun buildNoCacheStates(noCacheEntity: DetailNoCacheEntity): Map<Int, Pair<Any?, Boolean?>> {
        return buildMap {
            // 销售进度
            val rushState = ProRushState(
                noCacheEntity.limitbuy,
                noCacheEntity.cityStock
            )
            // The sale progress floor is built from limitbuy and cityStock, and its visibility
            // comes from ProRushState.isVisible on those two values.
            put(
                ProDetailFloorType.FLOOR_SALE_PROCESS.value,
                rushState to rushState.isVisible()
            )

            // The maintain station bean wraps brandServiceBo2 and maintainStation, with visibility
            // left null.
            put(
                ProDetailFloorType.FLOOR_MAINTAIN_STATION.value,
                ProMaintainStationBean(
                    noCacheEntity.brandServiceBo2,
                    noCacheEntity.maintainStation
                ) to null
            )
        }
    }    /**
     * 重置楼层
     */
    fun resetFloors() {
        // Filtering can only remove floors, so this refill has to run before
        // updateLogisticsVisibility each time. The same bean objects from the templates are
        // reused, so changes made to their data, such as showLogistics, remain after a reset.
        fixedFloors.clear()
        fixedFloors.addAll(allFixedFloors)
        dynamicFloors.clear()
        dynamicFloors.addAll(allDynamicFloors)
    }

    /**
     * 获取所有楼层（拼接固定与动态）
     */
    fun getFloors(): List<ProDetailFloorBean> {
        // Builds a new list on each call, with fixed floors first and dynamic floors after them.
        // Adding to or removing from the result does not change the helper's lists, but the floor
        // beans inside are shared.
        return mutableListOf<ProDetailFloorBean>().apply {
            addAll(fixedFloors)
            addAll(dynamicFloors)
        }
    }

    /**
     * 根据显示配置过滤楼层，并更新物流信息显示状态
     */
    fun updateLogisticsVisibility(configs: List<ShowConfigBean>) {
        // Both working lists are filtered in place with the same configs, so floors sharing a key
        // are removed from either list.
        applyShowConfigs(fixedFloors, configs)
        applyShowConfigs(dynamicFloors, configs)

        // 处理物流显示状态
        val deliveryFloor = fixedFloors.find { it.itemType == ProDetailFloorType.FLOOR_DELIVERY.value }
        // The delivery floor is missing after a reset if the "inventory-information" config had
        // show 0; in that case the logistics flag is left untouched.
        if (deliveryFloor != null) {
            // The cast relies on the delivery template in allFixedFloors holding a ProDelivery.
            val deliveryData = deliveryFloor.data as ProDelivery
            // 配置中物流文案明确为0时隐藏物流信息
            val logisticsConfig = configs.find { it.key == "logistics-text" }
            // showLogistics becomes false only when a "logistics-text" config has show exactly 0.
            // A missing config or a null show gives true.
            deliveryData.showLogistics = !(logisticsConfig?.show == 0)
        }
    }

    /**
     * Every member except onProductClick has a default body, so an implementer has to supply only
     * onProductClick and may override the rest as needed.
     */
    interface ProDetailFloorCallback {
        fun onProductClick(ppid: Int, from: String)

        /**
         * 选择套装
         */
        fun onPackageSelected(goodsPpids: List<String>, selectGroupId: String, index: Int) {}

        /**
         * 显示协议弹窗
         */
        fun showAgreeDialog(onAgreeCall: () -> Unit) {}

        fun onCouponClick() {}

        fun onPromotionClick() {}

        fun onSpecClick(from: String?) {}

        fun onDeliveryClick() {}

        /**
         * The default returns a new empty map on each call.
         */
        fun getExtraParams(): HashMap<String, String> = HashMap()

        /**
         * ? 点击
         */
        fun onRuleClick(rule: String) {}

        fun onStoreClick() {}

        fun onWarrantyClick() {}

        fun onCompareClick() {}

        fun onInstallmentClick(type: Int) {}

        fun onParamsClick() {}

        /**
         * type defaults to 0 when the caller omits it.
         */
        fun showSkuDialog(type: Int = 0, from: String?) {}

        fun onCommentClick() {}

        /**
         * 刷新数据
         */
        fun onRefresh(needWaitDialog: Boolean = false, needSetStoreId: Boolean = false, firstLoad: Boolean = false) {}

        /**
         * 显示菜单
         */
        fun onShowMenus(menus: List<Int>) {}

        fun onAskEveryoneClick() {}

        fun onAccessoriesClick() {}

        /**
         * 查看排名详情
         */
        fun onRankClick(rankFloorData: ProDetailRankFloorData) {}

        /**
         * 跳转AIQuestion页面
         */
        fun onAIQuestionClick(questionData: ProDetailIntroductionAIQuestionData) {}
    }
}

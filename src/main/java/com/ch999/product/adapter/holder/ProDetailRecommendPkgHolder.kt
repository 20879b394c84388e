/*
 * Shows recommended product packages as a horizontal list and opens a PurchasePackDialog when a
 * package or the more row is tapped. bindItem stores the packages that have goods, along with the
 * ppid, in fields. It flattens those packages into rows through buildAdapterItems and hands the
 * rows to RecommendPackageNewAdapter. The adapter and both click listeners are created only on the
 * first bind; later binds only replace the rows, and the listeners read the fields, so they follow
 * the newest data.
 */
package com.ch999.product.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.ch999.jiujibase.data.ProductPackageBean
import com.ch999.jiujibase.util.TextSpanUtils
import com.ch999.jiujibase.view.LinearLayoutPagerManager
import com.ch999.jiujibase.exposure.bind
import com.ch999.lib.common.extension.dp
import com.ch999.lib.common.provider.PririlixContextProvider
import com.ch999.product.R
import com.ch999.product.adapter.RecommendPackageNewAdapter
import com.ch999.product.adapter.RecommendPackageAndItem
import com.ch999.product.adapter.RecommendPackageSummaryItem
import com.ch999.product.adapter.RecommendPackageDividerItem
import com.ch999.product.adapter.RecommendPackageProductItem
import com.ch999.product.adapter.RecommendPackageItem
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.ProDetailFloorBean
import com.ch999.product.databinding.LayoutProductComboBinding
import com.ch999.product.view.dialog.PurchasePackDialog
import com.chad.library.adapter.base.entity.MultiItemEntity

class ProDetailRecommendPkgHolder(
    val parent: ViewGroup,
    private val setGoodsGroup: (List<String>, String, Int) -> Unit
) : ProDetailBaseHolder<LayoutProductComboBinding>(
    LayoutProductComboBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {

    /**
     * Created on its first show and reused after that; setGoodsGroup reaches the dialog only
     * through setCallback.
     */
    private val purchasePackDialog by lazy {
        PurchasePackDialog(binding.root.context).apply {
            setCallback(setGoodsGroup)
        }
    }

    /** The packages and ppid of the latest bind, which the click handlers read. */
    private var packages = mutableListOf<ProductPackageBean>()
    private var ppid = ""

    /**
     * Runs once per holder: tags the root for exposure, turns off nested scrolling for the list,
     * and sets a scaled arrow as the right-hand drawable of the more label.
     */
    init {
        binding.root.bind("商详推荐套餐曝光")
        binding.rvCombo.layoutManager =
            LinearLayoutPagerManager(binding.rvCombo.context, LinearLayoutManager.HORIZONTAL, false, 3.2F)
        binding.rvCombo.isNestedScrollingEnabled = false
        binding.tvComboMore.setCompoundDrawables(
            null,
            null,
            TextSpanUtils.scaledDrawable(
                parent.context,
                R.mipmap.ic_new_arrow_right,
                14
            ),
            null
        )
    }

    /**
     * Each row carries the position of its package in the given list. A package with n goods
     * yields 2n + 4 rows; with two goods the rows are divider, product, joiner, product, divider,
     * summary, divider and a transparent divider, eight in all. A package with no goods would
     * yield only its two outer dividers, and bindItem drops such packages before calling this.
     */
    private fun buildAdapterItems(packages: List<ProductPackageBean>): List<MultiItemEntity> {
        val items = mutableListOf<MultiItemEntity>()
        packages.forEachIndexed { packageIndex, productPackageBean ->
            // 套餐顶部间隔
            items.add(
                RecommendPackageDividerItem(
                    10.dp,
                    ContextCompat.getColor(
                        parent.context,
                        R.color.c_f7f8fa_day_night
                    ),
                    4.dp,
                    0,
                    packageIndex
                )
            )
            productPackageBean.goodsList.forEachIndexed { index, goodsBean ->
                // 商品
                items.add(
                    RecommendPackageProductItem(
                        goodsBean,
                        packageIndex
                    )
                )
                // A joiner row goes between goods; the last good is followed by a divider, the
                // summary and a bottom divider, so each package has one summary.
                if (index != productPackageBean.goodsList.size - 1) {
                    items.add(RecommendPackageAndItem(packageIndex))
                } else {
                    // 尾部添加一个间隔
                    items.add(
                        RecommendPackageDividerItem(
                            10.dp,
                            ContextCompat.getColor(
                                parent.context,
                                R.color.c_f7f8fa_day_night
                            ),
                            0,
                            0,
                            packageIndex
                        )
                    )
                    // 添加一个套餐底部
                    items.add(
                        RecommendPackageSummaryItem(
                            productPackageBean,
                            packageIndex
                        )
                    )
                    // 添加一个套餐底部分割线
                    items.add(
                        RecommendPackageDividerItem(
                            10.dp,
                            ContextCompat.getColor(
                                parent.context,
                                R.color.c_f7f8fa_day_night
                            ),
                            0,
                            4.dp,
                            packageIndex
                        )
                    )
                }
            }
            // 添加一个最底部的填充 无色
            items.add(
                RecommendPackageDividerItem(
                    10.dp,
                    ContextCompat.getColor(
                        parent.context,
                        R.color.transparent
                    ),
                    0,
                    0,
                    packageIndex
                )
            )
        }
        return items
    }


    override fun bindItem(item: ProDetailFloorBean) {
        // Because only packages with goods are kept, packageIndex in the rows and in the click
        // handler both count positions in this filtered list.
        packages =
            (item.data as List<ProductPackageBean>).filter { !it.goodsList.isNullOrEmpty() } as MutableList<ProductPackageBean>
        ppid = item.ppid
        // On later binds only the rows are rebuilt, because the listeners set here already read
        // the updated fields.
        if (binding.rvCombo.adapter == null) {
            // Replaces the pager manager set in init with a plain horizontal one whose context is
            // the current activity, or the top activity if there is none.
            binding.rvCombo.layoutManager =
                LinearLayoutManager(
                    PririlixContextProvider.getCurrentActivity() ?: ActivityUtils.getTopActivity(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            binding.rvCombo.adapter = RecommendPackageNewAdapter().apply {
                // 条目点击事件
                setOnItemClickListener { adapter, _, position ->
                    val clickedItem =
                        ((adapter as? RecommendPackageNewAdapter)?.data?.getOrNull(position) as? RecommendPackageItem)
                    // The click handler reads the packages of the latest bind, so it
                    // uses those indexes.
                    val packageIndex = clickedItem?.packageIndex ?: 0
                    // 将点击的套餐放在首位
                    val sortedPackages = ArrayList<ProductPackageBean>()
                    // Index 0 also covers a tap on a row that is not a RecommendPackageItem, and
                    // the packages keep their order. With packages A, B and C, a tap on B gives B,
                    // A, C.
                    if (packageIndex == 0) {
                        sortedPackages.addAll(packages)
                    } else {
                        // If the index is past the end, getOrNull adds nothing here and the other
                        // packages keep their order.
                        packages.getOrNull(packageIndex)?.let { sortedPackages.add(it) }
                        packages.forEachIndexed { index, productPackageBean ->
                            if (index != packageIndex) {
                                sortedPackages.add(productPackageBean)
                            }
                        }
                    }
                    // The dialog gets a new list, so the reordering leaves the packages field
                    // unchanged.
                    purchasePackDialog.show(sortedPackages, ppid)
                }
                setList(buildAdapterItems(packages))
            }
            // The more row passes every package in bind order.
            binding.layoutComboMore.setOnClickListener {
                purchasePackDialog.show(packages, ppid)
            }

        } else {
            (binding.rvCombo.adapter as? RecommendPackageNewAdapter)?.setList(
                buildAdapterItems(packages)
            )
        }
    }
}

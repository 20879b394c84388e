/*
 * Shows an order's status screen. onCreate sets up the toolbar and a two-column grid backed by
 * OrderStateStyleAdapter, then loads the order dynamics for the "subId" extra. Both network
 * requests are tagged with the activity, and onDestroy cancels requests by that tag.
 */
package com.ch999.order.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.ch999.View.MDToolbar
import com.ch999.commonUI.CommonToast
import com.ch999.jiujibase.model.RecommendProductBean
import com.ch999.jiujibase.util.ActivityNavigator
import com.ch999.jiujibase.util.ApiCallback
import com.ch999.order.adapter.OrderStateStyleAdapter
import com.ch999.order.databinding.FragmentOrderStateBinding
import com.ch999.order.model.bean.OrderDynamicsEntity
import com.ch999.order.model.bean.OrderStateStyleBean
import com.scorpio.baselib.http.HttpManager
import okhttp3.Call
import pririlix.userinfo.HostConfig

/**
 * The order status screen (route RoutePaths.ORDER_STATE, extra "subId"): the order's status,
 * products and delivery nodes, then products to keep shopping.
 */
class OrderStateActivity : AppCompatActivity() {

    private lateinit var binding: FragmentOrderStateBinding
    private lateinit var adapter: OrderStateStyleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentOrderStateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewTopBar.setMainTitle("订单状态")
        binding.viewTopBar.setOnMenuClickListener(object : MDToolbar.OnMenuClickListener {
            override fun onBackClick() = finish()
            override fun onRightClick() {}
        })
        adapter = OrderStateStyleAdapter(object : OrderStateStyleAdapter.ItemViewListener {
            override fun onHeaderScroll(alpha: Int, isScroll: Boolean) {}
            override fun onRecommendClick(bean: RecommendProductBean.ListBean) {
                // A product with no sku can't be opened, so the tap is dropped. Otherwise the
                // first sku's ppid, image, name and price go to the detail screen, with the ppid
                // turned into a string by concatenation.
                val sku = bean.sku.firstOrNull() ?: return
                ActivityNavigator.openProductDetail(this@OrderStateActivity, "" + sku.ppid, sku.imagePath, sku.name, sku.price, "", "")
            }
        }, binding) { }
        binding.rvContent.layoutManager = GridLayoutManager(this, 2)
        binding.rvContent.adapter = adapter
        // A missing extra becomes an empty subId, which is still sent as the request parameter.
        loadDynamics(intent.getStringExtra("subId") ?: "")
    }

    private fun loadDynamics(subId: String) {
        HttpManager().get().url(HostConfig.baseUrl() + "/web/api/orders/dynamics/v1")
            .addParam("subId", subId).tag(this).build()
            .execute(object : ApiCallback<OrderDynamicsEntity>(this) {
                override fun onSucc(response: OrderDynamicsEntity, extra: String?, extraMsg: String?, id: Int) {
                    binding.viewHeader.text = response.subStatusText
                    // setList replaces any earlier rows, so a repeated load gives one
                    // order-content row (type 0), not two.
                    adapter.setList(listOf(OrderStateStyleBean(0, response)))
                    // Recommendations are requested only after the dynamics succeed, so their rows
                    // are always appended after the order row.
                    loadRecommend(subId)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    // Shows the failure's message as a toast. The list keeps what it showed
                    // before, and recommendations are not requested.
                    CommonToast.show(this@OrderStateActivity, e.message)
                }
            })
    }

    private fun loadRecommend(subId: String) {
        HttpManager().get().url(HostConfig.baseUrl() + "/web/api/orders/recommend/v1")
            .addParam("subId", subId).tag(this).build()
            .execute(object : ApiCallback<RecommendProductBean>(this) {
                override fun onSucc(response: RecommendProductBean, extra: String?, extraMsg: String?, id: Int) {
                    // Drops products with an empty sku list, matching the click handler's need for
                    // a first sku; e.g. 5 products with 2 empty sku lists give 3 rows.
                    val products = response.list.orEmpty().filter { it.sku.isNotEmpty() }
                    // With nothing left, no title row is added either, so the title never shows
                    // without products under it.
                    if (products.isEmpty()) return
                    // Appends one title row (type 1, with an empty string as its bean), then one
                    // type-2 row per product, all after the order row.
                    adapter.addData(listOf(OrderStateStyleBean(1, "")) + products.map { OrderStateStyleBean(2, it) })
                }

                // A failed recommendation load is ignored, and the order row stays alone.
                override fun onError(call: Call, e: Exception, id: Int) {}
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the requests that loadDynamics and loadRecommend tagged with this activity.
        HttpManager().cancel(this)
    }
}

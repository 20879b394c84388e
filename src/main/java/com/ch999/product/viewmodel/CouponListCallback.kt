package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.util.SimpleDataCallback
import com.ch999.product.data.PromotionCouponBean
import okhttp3.Call

/**
 * Publishes coupons into couponListData() as a Kotlin Result, so failure keeps the whole exception
 * rather than only its message.
 */
internal class CouponListCallback(context: Context,private val viewModel: ProductDetailFragmentViewModel) : SimpleDataCallback<List<PromotionCouponBean>>(context) {
    override fun onSucc(response: List<PromotionCouponBean>, extra: String?, extraMsg: String?, id: Int) {
        viewModel.couponListData().value = Result.success(response)
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        viewModel.couponListData().value = Result.failure(e)
    }

}

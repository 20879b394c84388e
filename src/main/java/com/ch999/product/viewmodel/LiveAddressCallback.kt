package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.DataCallback
import com.ch999.product.data.ProductLiveAddress
import com.scorpio.baselib.http.callback.ResponseParser
import okhttp3.Call

/**
 * Reports the live-address request into the view model's liveAddressData() live data, so observers
 * get either a success payload or a failure carrying the exception message.
 */
internal class LiveAddressCallback(context: Context, private val viewModel: ProductDetailFragmentViewModel, callback: ResponseParser) : DataCallback<ProductLiveAddress>(context, callback) {

    override fun onError(call: Call, e: Exception, id: Int) {
        viewModel.liveAddressData().value = BaseObserverData.obtainFailData(e.message)
    }

    override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
        // The cast assumes the parser produced a ProductLiveAddress; any other type throws
        // ClassCastException here.
        viewModel.liveAddressData().value = BaseObserverData.obtainSuccData(response as ProductLiveAddress)
    }
}

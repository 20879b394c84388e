/*
 * Turns the SKU request's outcome into skusData() updates: success wraps the response, cast to a
 * list, as success data, and errors publish failure data holding only the exception message.
 */
package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.jiujibase.util.DataCallback
import com.scorpio.baselib.http.callback.ResponseParser
import okhttp3.Call

/**
 * Reports the SKU list request into skusData(); entries may be null, so observers must handle null
 * items.
 */
internal class SkusCallback(context: Context, private val viewModel: ProductDetailFragmentViewModel, callback: ResponseParser) : DataCallback<List<ProductSkusBean?>>(context, callback) {

    override fun onError(call: Call, e: Exception, id: Int) {
        viewModel.skusData().value = BaseObserverData.obtainFailData(e.message)
    }

    override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
        // Erasure means only the List type is checked here, so a wrong element type fails later,
        // in observers.
        @Suppress("UNCHECKED_CAST")
        viewModel.skusData().value = BaseObserverData.obtainSuccData(response as List<ProductSkusBean?>)
    }

}

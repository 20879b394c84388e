package com.ch999.product.viewmodel

import android.content.Context
import android.widget.TextView
import com.ch999.commonModel.ProvinceData
import com.ch999.jiujibase.util.DataCallback
import com.scorpio.baselib.http.callback.ResponseParser
import okhttp3.Call

/**
 * Each result is sent to provincesData() with the target TextView and type, so one observer can
 * route it to the right view.
 */
internal class ProvinceCallback(context: Context, private val viewModel: ProductDetailFragmentViewModel,private val textView: TextView, private val type : Int, callback: ResponseParser) : DataCallback<List<ProvinceData>>(context, callback) {
    override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
        viewModel.provincesData().value = mapOf("textView" to textView,"type" to type,"data" to (response as List<*>))
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        // Failure still posts a map with an empty list, so observers never see missing data and
        // cannot tell an error from an empty result.
        viewModel.provincesData().value = mapOf("textView" to textView,"type" to type,"data" to arrayListOf<ProvinceData>())
    }

}

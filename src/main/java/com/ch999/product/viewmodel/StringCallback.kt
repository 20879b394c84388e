package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.SimpleDataCallback
import okhttp3.Call

/**
 * Posts a plain string result into stringResultData(), wrapped as success or as failure with the
 * exception message.
 */
class StringCallback(context: Context, private val viewModel: ProductDetailFragmentViewModel) : SimpleDataCallback<String>(context) {
    override fun onSucc(response: String, extra: String?, extraMsg: String?, id: Int) {
        viewModel.stringResultData().value = BaseObserverData.obtainSuccData(response)
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        viewModel.stringResultData().value = BaseObserverData.obtainFailData<String>(e.message)
    }
}

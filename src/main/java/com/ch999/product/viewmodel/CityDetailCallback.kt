package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.DataCallback
import com.ch999.product.data.ProCityDetailEntity
import com.scorpio.baselib.http.callback.ResponseParser
import okhttp3.Call

internal class CityDetailCallback(context: Context, private val viewModel: ProductDetailFragmentViewModel, callback: ResponseParser) : DataCallback<ProCityDetailEntity>(context, callback) {
    /**
     * Cached city detail is published only while acceptsCache() is true; otherwise the cache is
     * ignored and super is skipped.
     */
    override fun onCache(response: Any?, extra: String?, id: Int) {
        if (!viewModel.acceptsCache()) return
        super.onCache(response, extra, id)
        // A cache miss delivers null, which is dropped without touching cityDetailData().
        response ?: return
        // The true flag marks this value as coming from cache; onSucc later posts the same type
        // with false.
        viewModel.cityDetailData().value = BaseObserverData.obtainSuccData(response as ProCityDetailEntity,true)
    }
    override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
        viewModel.cityDetailData().value = BaseObserverData.obtainSuccData(response as ProCityDetailEntity,false)
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        viewModel.cityDetailData().value = BaseObserverData.obtainFailData<ProCityDetailEntity>(e.message)
    }
}

/*
 * Fetches the compared products of a compare id and posts the outcome to sources, wrapping either
 * the list or the error message. A successful load also sets the base class's showCompareDialog.
 * Feedback is sent with a separate request, and its result, true or false, goes to feedbackSent.
 * Both requests are tagged with this view model, so onCleared cancels any still running.
 */
package com.ch999.product.compare.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.request.BaseRequest
import com.ch999.jiujibase.util.SimpleDataCallback
import com.ch999.product.compare.model.data.ProductCompareSourceData
import com.scorpio.baselib.http.HttpManager
import okhttp3.Call

/** Loads the compared products of a compare id and sends feedback on it. */
class ProductCompareViewModel : BaseProductCompareViewModel() {
    /**
     * This stays null until the first load answers. The activity checks it so that a recreated
     * screen does not load again.
     */
    val sources = MutableLiveData<BaseObserverData<List<ProductCompareSourceData>>>()
    val feedbackSent = MutableLiveData<Boolean>()

    fun load(context: Context, id: String) {
        HttpManager().get().url(BaseRequest().baseUrl() + "/products/api/compare/source/v1").addParam("id", id).tag(this).build()
            .execute(object : SimpleDataCallback<List<ProductCompareSourceData>>(context) {
                override fun onSucc(response: List<ProductCompareSourceData>, extra: String?, extraMsg: String?, id: Int) {
                    sources.value = BaseObserverData.obtainSuccData(response)
                    // Only a successful load opens the compare dialog; a failed load leaves
                    // showCompareDialog untouched.
                    showCompareDialog.value = true
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    // The exception's message may be null. The activity shows whatever arrives
                    // here in a toast.
                    sources.value = BaseObserverData.obtainFailData(e.message)
                }
            })
    }

    override fun productFeedback(feedBackType: Int, id: String?) {
        HttpManager().post().url(BaseRequest().baseUrl() + "/products/api/compare/feedback/v1")
            .addIntParam("type", feedBackType).addParam("id", id).tag(this).build()
            .execute(object : SimpleDataCallback<Boolean>(null) {
                override fun onSucc(response: Boolean, extra: String?, extraMsg: String?, id: Int) {
                    feedbackSent.value = response
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    // Any request failure is reported as false, the same value as a negative
                    // answer from the server.
                    feedbackSent.value = false
                }
            })
    }

    override fun onCleared() = HttpManager().cancel(this)
}

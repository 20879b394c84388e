package com.ch999.product.viewmodel

import android.content.Context
import com.ch999.jiujibase.util.DataCallback
import com.ch999.product.data.ProCityDetailEntity
import com.scorpio.baselib.http.callback.ResponseParser
import okhttp3.Call

/**
 * On error couponListData()-style failure data is not used; guessYouLikeData() is simply set to
 * null, so observers treat null as "nothing to show".
 */
class GuessYouLikeCallback(context: Context,private val viewModel: ProductDetailFragmentViewModel, callback: ResponseParser) : DataCallback<ProCityDetailEntity.GuessYouLike>(context, callback) {

    override fun onError(call: Call, e: Exception, id: Int) {
        viewModel.guessYouLikeData().value = null
    }

    override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
        viewModel.guessYouLikeData().value = response as ProCityDetailEntity.GuessYouLike
    }
}

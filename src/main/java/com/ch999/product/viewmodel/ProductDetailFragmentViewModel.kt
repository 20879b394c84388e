package com.ch999.product.viewmodel

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.jiujibase.request.BaseRequest
import com.ch999.jiujibase.util.SimpleDataCallback
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.ProductFirstScreenData
import com.ch999.product.data.ProductLiveAddress
import com.ch999.product.data.PromotionCouponBean
import com.scorpio.baselib.http.HttpManager
import com.scorpio.baselib.http.callback.ResponseParser
import okhttp3.Call

/**
 * Loads the product detail and publishes each answer in its LiveData. The network callbacks of
 * this package post to them through the accessors (cityDetailData() and the others).
 */
class ProductDetailFragmentViewModel : ViewModel() {

    /**
     * Supplies the base URL that every path below is appended to.
     */
    private val request = BaseRequest()

    /** Whether a cached city detail may still be shown: only until the first load has answered. */
    private var acceptCache = true

    private val cityDetail = MutableLiveData<BaseObserverData<ProCityDetailEntity>>()
    private val couponList = MutableLiveData<Result<List<PromotionCouponBean>>>()
    private val guessYouLike = MutableLiveData<ProCityDetailEntity.GuessYouLike?>()
    private val liveAddress = MutableLiveData<BaseObserverData<ProductLiveAddress>>()
    private val provinces = MutableLiveData<Map<String, Any>>()
    private val skus = MutableLiveData<BaseObserverData<List<ProductSkusBean?>>>()
    private val stringResult = MutableLiveData<BaseObserverData<String>>()

    val firstScreen = MutableLiveData<BaseObserverData<ProductFirstScreenData>>()
    val detailStatic = MutableLiveData<BaseObserverData<DetailStaticEntity>>()

    fun acceptsCache(): Boolean = acceptCache
    fun cityDetailData() = cityDetail
    fun couponListData() = couponList
    fun guessYouLikeData() = guessYouLike
    fun liveAddressData() = liveAddress
    fun provincesData() = provinces
    fun skusData() = skus
    fun stringResultData() = stringResult

    /**
     * Requests the first screen, the static part, the city detail, the recommendations, the coupons
     * and the live room of [ppid].
     */
    fun loadDetail(context: Context, ppid: String) {
        get("/products/api/detail/firstScreen/v1", ppid, object : SimpleDataCallback<ProductFirstScreenData>(context) {
            // The value is set directly: RequestCall delivers callbacks on the main thread, which
            // setValue requires.
            override fun onSucc(response: ProductFirstScreenData, extra: String?, extraMsg: String?, id: Int) {
                firstScreen.value = BaseObserverData.obtainSuccData(response)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                // A failure carries the exception's message, which may be null.
                firstScreen.value = BaseObserverData.obtainFailData(e.message)
            }
        })
        get("/products/api/detail/static/v1", ppid, object : SimpleDataCallback<DetailStaticEntity>(context) {
            override fun onSucc(response: DetailStaticEntity, extra: String?, extraMsg: String?, id: Int) {
                detailStatic.value = BaseObserverData.obtainSuccData(response)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                detailStatic.value = BaseObserverData.obtainFailData(e.message)
            }
        })
        get("/products/api/detail/cityDetail/v1", ppid, CityDetailCallback(context, this, ResponseParser()))
        get("/products/api/detail/guessYouLike/v1", ppid, GuessYouLikeCallback(context, this, ResponseParser()))
        get("/products/api/detail/coupons/v1", ppid, CouponListCallback(context, this))
        get("/products/api/detail/liveAddress/v1", ppid, LiveAddressCallback(context, this, ResponseParser()))
        // RequestCall.execute hands each GET's cached answer to a data callback during the call
        // itself, so acceptsCache() still answers true while these requests are issued. Network
        // answers are posted to the main thread later, after this line has run.
        acceptCache = false
    }

    /** Requests what the chosen dialog shows: the SKUs of [ppid], and the provinces to deliver to into [area]. */
    fun loadChosen(context: Context, ppid: String, area: TextView) {
        get("/products/api/detail/skus/v1", ppid, SkusCallback(context, this, ResponseParser()))
        get("/products/api/detail/provinces/v1", ppid, ProvinceCallback(context, this, area, 1, ResponseParser()))
    }

    /** Receives the coupon of [ruleCode]; the server's message comes back in stringResultData(). */
    fun receiveCoupon(context: Context, ruleCode: String?) {
        // The body is a form. A null ruleCode is sent as "". The tag lets onCleared cancel the
        // call.
        HttpManager().post().url(request.baseUrl() + "/products/api/coupon/receive/v1").addParam("ruleCode", ruleCode)
            .tag(this).build().execute(StringCallback(context, this))
    }

    /**
     * Every GET carries the ppid as a query parameter and is tagged with this ViewModel, so
     * onCleared can find it.
     */
    private fun get(path: String, ppid: String, callback: com.scorpio.baselib.http.callback.Callback<*>) {
        HttpManager().get().url(request.baseUrl() + path).addParam("ppid", ppid).tag(this).build().execute(callback)
    }

    /**
     * Cancels the queued and running calls tagged in get() and receiveCoupon(). Answers already
     * posted to the main thread are not recalled.
     */
    override fun onCleared() {
        HttpManager().cancel(this)
    }
}

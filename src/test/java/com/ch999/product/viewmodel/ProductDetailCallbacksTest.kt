/*
 * Feeds the product-detail network callbacks directly, without a server, and reads what they post
 * to the view model's LiveData. The city-detail callback is checked for cache, first-load and
 * error handling, and the province callback for what it posts on failure. Each test builds its own
 * view model, so no LiveData value carries over between tests.
 */
package com.ch999.product.viewmodel

import android.widget.TextView
import com.ch999.product.data.ProCityDetailEntity
import com.scorpio.baselib.http.callback.ResponseParser
import okhttp3.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// PD-13: the network callbacks feed the view model's LiveData.
@RunWith(RobolectricTestRunner::class)
class ProductDetailCallbacksTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A real OkHttp call that is never executed; it only fills the call argument of onError.
     */
    private val call: Call = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("http://127.0.0.1/").build())

    @Test
    fun cachedCityDetailShowsOnlyBeforeTheFirstLoad() {
        val vm = ProductDetailFragmentViewModel()
        val callback = CityDetailCallback(context, vm, ResponseParser())
        // Before any load, a cached entity is posted and flagged as cache.
        callback.onCache(ProCityDetailEntity(), null, 0)
        assertTrue(vm.cityDetailData().value!!.isCache)

        // After loadDetail the cache is no longer shown. The value is cleared so the next onCache
        // can be seen to post nothing.
        vm.loadDetail(context, "1")
        vm.cityDetailData().value = null
        callback.onCache(ProCityDetailEntity(), null, 0)
        assertNull(vm.cityDetailData().value)

        // An error posts a failed entity whose message is the exception's message.
        callback.onError(call, Exception("超时"), 0)
        assertFalse(vm.cityDetailData().value!!.isSucc)
        assertEquals("超时", vm.cityDetailData().value!!.msg)
    }

    @Test
    fun provinceFailureStillNamesItsTextView() {
        val vm = ProductDetailFragmentViewModel()
        val textView = TextView(context)
        ProvinceCallback(context, vm, textView, 2, ResponseParser()).onError(call, Exception(), 0)
        // On failure the posted map still carries the TextView under "textView" and an empty list
        // under "data".
        assertEquals(textView, vm.provincesData().value!!["textView"])
        assertEquals(emptyList<Any>(), vm.provincesData().value!!["data"])
    }
}

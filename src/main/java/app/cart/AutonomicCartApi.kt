/*
 * Sends two cart requests against the host from baseUrl(). Adding a product posts ppid, cartKey
 * and staffId as a JSON string body. Listing sends cartKey and staffId as GET query parameters.
 * Both deliver a ScanCartListBean through the given ApiCallback.
 */
package app.cart

import com.alibaba.fastjson.JSONObject
import com.ch999.cart.model.ScanCartListBean
import com.ch999.jiujibase.request.BaseRequest
import com.ch999.jiujibase.util.ApiCallback
import com.scorpio.baselib.http.HttpManager

class AutonomicCartApi : BaseRequest() {
    fun addToCart(ppid: String, cartKey: String, staffId: String, callback: ApiCallback<ScanCartListBean>) {
        HttpManager()
            .postString()
            .url(baseUrl() + "/web/api/autonomicCart/add/v1")
            .content(
                JSONObject().apply {
                    put("ppid", ppid)
                    put("cartKey", cartKey)
                    put("staffId", staffId)
                }.toJSONString()
            )
            .build()
            .execute(callback)
    }

    /**
     * Unlike addToCart, the values travel in the query string rather than in a JSON body.
     */
    fun loadCartList(cartKey: String, staffId: String, callback: ApiCallback<ScanCartListBean>) {
        HttpManager()
            .get()
            .url(baseUrl() + "/web/api/autonomicCart/list/v1")
            .addParams("cartKey", cartKey)
            .addParams("staffId", staffId)
            .build()
            .execute(callback)
    }
}

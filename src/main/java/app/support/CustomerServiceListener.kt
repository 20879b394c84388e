/*
 * Callbacks for store customer-service data and messages. Both default to no-ops, so implementers
 * override only what they need.
 */
package app.support

import com.ch999.jiujibase.data.StoreCustomerService

interface CustomerServiceListener {
    fun onService(data: StoreCustomerService?) {}
    fun onMessage(msg: String?) {}
}

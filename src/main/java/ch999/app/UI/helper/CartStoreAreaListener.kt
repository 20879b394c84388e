/*
 * Relays each area change to the store-picker helper so it reloads stores, using an empty id for
 * null.
 */
package ch999.app.UI.helper

import com.ch999.jiujibase.dependency.OnAreaChangedListener
import com.ch999.jiujibase.helper.CartChoseStoreDialogHelper

class CartStoreAreaListener(private val helper: CartChoseStoreDialogHelper) :
    OnAreaChangedListener {
    override fun onAreaChanged(areaId: String?) {
        helper.refreshStores(areaId ?: "", null, null)
    }
}

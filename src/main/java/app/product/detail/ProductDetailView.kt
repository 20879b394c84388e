/*
 * Contract for a product detail screen, letting other code drive its loading, content, spec
 * selection, cart and share actions and section scrolling.
 */
package app.product.detail

import android.widget.TextView
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProductSpecEntity

interface ProductDetailView {
    fun hideProgress()
    fun showSpec(entity: ProductSpecEntity)
    fun setActionButtons(buyNow: TextView, addToCart: TextView)
    fun showCart()
    fun showOutOfStock()
    fun showShare()
    fun setQuantity(index: Int)
    fun setSpecVisible(isShow:Boolean)
    fun setStatus(type: Int)
    /**
     * isCache tells the implementation whether the static entity came from cache or fresh data.
     */
    fun showStaticDetail(entity: DetailStaticEntity, isCache: Boolean)
    /**
     * Unlike the other data methods, this entity may be null, so implementations must handle it.
     */
    fun showNoCacheDetail(entity: DetailNoCacheEntity?)
    fun clearSelection()
    fun setCurrentIndex(index: Int)
    fun setScrollFraction(fraction: Float)
    fun setEsmokeVisible(isESmoke: Boolean)
    fun setProductType(type: Int)
    fun showMenus(menus: List<Int>)
    /**
     * Both flags default to false, so callers may pass only the index.
     */
    fun slideContent(index: Int, isUserClick: Boolean = false, needExpandParam: Boolean = false)
    fun showLoadingState()
    fun hideContent()
    fun showShareDialog(title: String, content: String, positiveStr: String, positiveUrl: String, negativeStr: String)
    fun showQpPid(qPpid: String)
    fun showAddText(addText: String)
}

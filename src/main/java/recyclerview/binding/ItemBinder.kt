/*
 * Callback that receives one list item together with its position.
 */
package recyclerview.binding

/**
 * 列表项与其位置的绑定回调
 *
 */
fun interface ItemBinder<T> {

    fun bind(data: T, position: Int)
}

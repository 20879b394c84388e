package recyclerview.ext

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 扩展
 *
 */

/**
 * 清除 [RecyclerView] 的所有 [RecyclerView.ItemDecoration]
 */
fun RecyclerView.clearItemDecorations() {
  // Always removes index 0, because each removal shifts the rest down and the count shrinks until
  // the loop ends.
  while (itemDecorationCount > 0) {
    removeItemDecorationAt(0)
  }
}

/**
 * [clearItemDecorations] 的别名
 */
fun RecyclerView.resetItemDecorations() {
  clearItemDecorations()
}

/*
 * Callback for a media pick: the chosen items, or cancellation.
 */
package selector

import com.luck.picture.lib.entity.LocalMedia

interface OnMediaSelectListener {
    fun onSelected(result: MutableList<LocalMedia>)
    fun onCancel()
}

package guide

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component

/** The feedback guide's caption under the highlighted item; a tap closes the guide. */
class FeedbackComponent(private val onClose: () -> Unit) : Component {

    override fun getView(inflater: LayoutInflater): View =
        TextView(inflater.context).apply {
            text = "不喜欢的内容可以在这里反馈哦"
            // 0xFFFFFFFF is opaque white; toInt keeps the bits as a negative Int.
            setTextColor(0xFFFFFFFF.toInt())
            // A tap on the caption closes the guide.
            setOnClickListener { onClose() }
        }
}

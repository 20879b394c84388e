/*
 * Full-screen view that shows the floating pages. A dimmed backdrop dismisses the view on tap, and
 * a white bottom panel holds a RecyclerView and an optional empty view. While shown, the view is
 * registered as a facade listener, so every change to the page list is pushed into
 * onActivitiesFound. That method trims the pages, reverses them and shows them. Tapping a page
 * dismisses the layout, then passes the page to SwipeBackFacade.dispatch. startDismiss unregisters
 * the view and fades it out before running its end action.
 */
package com.ch999.lib.view.floating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.lib.view.activity.FloatingActivityData
import com.ch999.lib.view.activity.FloatingActivityListener
import com.ch999.lib.view.swipeback.SwipeBackFacade

/**
 * The floating pages list over a dimmed screen: a tap on a page hands it to the facade's handler,
 * a tap on the dimmed part dismisses the list.
 */
@SuppressLint("ViewConstructor")
class FloatingActivityLayout(context: Context) : FrameLayout(context), FloatingActivityListener {

    private var onDismiss: (() -> Unit)? = null
    private var maxContentHeight = 0
    private var maxShowItemCount = 0
    private val adapter = FloatingActivityAdapter()
    /**
     * Inflated only when an empty layout id is set; with 0 there is no empty view at all.
     */
    private val emptyView: View? = SwipeBackFacade.emptyViewResId.takeIf { it != 0 }?.let {
        LayoutInflater.from(context).inflate(it, this, false)
    }
    private val content = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Caps the panel height. With a cap of 1200 px and the parent offering 2000, the panel
            // gets at most 1200. A cap of 0 keeps the parent's spec.
            val spec = if (maxContentHeight > 0) {
                MeasureSpec.makeMeasureSpec(maxContentHeight, MeasureSpec.AT_MOST)
            } else heightMeasureSpec
            super.onMeasure(widthMeasureSpec, spec)
        }
    }
    val recyclerView = RecyclerView(context)

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        setOnClickListener { onDismiss?.invoke() }
        content.setBackgroundColor(Color.WHITE)
        // The panel is clickable, so taps inside it are consumed and never reach the backdrop's
        // dismiss listener.
        content.isClickable = true
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { data ->
            onDismiss?.invoke()
            SwipeBackFacade.dispatch(data)
        }
        content.addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        emptyView?.let { content.addView(it) }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setOnDismiss(action: () -> Unit) {
        onDismiss = action
    }

    fun setMaxContentHeight(height: Int) {
        maxContentHeight = height
    }

    /** 0 shows every page; otherwise only the newest ones. */
    fun setMaxShowItemCount(count: Int) {
        maxShowItemCount = count
    }

    fun onShow() {
        // Resets the alpha that an earlier startDismiss faded to 0.
        alpha = 1f
        // Registering pushes the current list at once, so the list is already filled when shown.
        SwipeBackFacade.addListener(this)
    }

    fun startDismiss(end: () -> Unit) {
        // Unregistered first so that no list update arrives during the fade.
        SwipeBackFacade.removeListener(this)
        animate().alpha(0f).setDuration(SwipeBackFacade.animationDuration).withEndAction(end).start()
    }

    override fun onActivitiesFound(activities: List<FloatingActivityData>) {
        // Newest pages are shown first. For pages A, B, C, D with a limit of 2, takeLast gives C,
        // D, which are shown as D, C.
        val shown = if (maxShowItemCount > 0) activities.takeLast(maxShowItemCount) else activities
        adapter.setData(shown.reversed())
        // If the list is empty and there is no empty view, only the RecyclerView is hidden.
        emptyView?.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
    }

}

/*
 * Hosts a CommonSearchFragment subclass in a CommonFragmentActivity and drives its input. A blank
 * key shows the hint text as a toast and leaves the search fragment in place. A real key, sent by
 * the IME action, replaces it with the result fragment, whose argument holds the trimmed key.
 */
package com.ch999.lib.tools.function.common.view

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ch999.lib.common.extension.FragmentExtension
import com.ch999.lib.tools.base.fragment.CommonFragmentActivity
import com.ch999.lib.tools.function.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * An empty fragment, told apart only by its type.
 */
class ResultFragment : Fragment()

/**
 * Supplies the icon, the hint string resource and the result fragment that the base class needs.
 */
class HostSearchFragment : CommonSearchFragment() {
    override val imageResId = android.R.drawable.ic_menu_search
    override val etInputHintResId = R.string.tools_network_title
    override fun getResultFragment(): Fragment = ResultFragment()
}

class SearchHostActivity : CommonFragmentActivity() {
    /**
     * The host activity puts this fragment into its container.
     */
    override fun createFragment(): Fragment = HostSearchFragment()
}

@RunWith(RobolectricTestRunner::class)
class CommonSearchFragmentTest {

    // TOOLS-2: a blank key shows the hint as a tip; a key opens the result fragment with it
    @Test
    fun blankKeyShowsTipAndKeyOpensResult() {
        val activity = Robolectric.buildActivity(SearchHostActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.etInput)!!
        // The hint comes from the resource given as etInputHintResId.
        assertEquals("网络诊断", input.hint.toString())

        // Whitespace-only input counts as blank.
        input.setText("   ")
        activity.findViewById<TextView>(R.id.tvSearch)!!.performClick()
        assertEquals("网络诊断", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HostSearchFragment)

        // The surrounding spaces are trimmed before the key is passed to the result fragment.
        input.setText(" baidu.com ")
        // The IME "go" action triggers the same search as tapping tvSearch.
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Idling lets the fragment replacement commit before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        val result = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(result is ResultFragment)
        assertEquals("baidu.com", result!!.requireArguments().getString(FragmentExtension.KEY_ARGUMENT))
    }
}

/*
 * Launches a fragment into the generic FragmentHelperActivity through FragmentHelperLauncher. It
 * then checks that the launch extras reach the fragment's arguments, that the helper factories
 * ran, and that the binding exists only while the view does. A second test checks that a host
 * started without a fragment class finishes itself.
 */
package com.ch999.lib.helper.fragment

import android.content.Intent
import android.widget.TextView
import com.ch999.lib.tools.function.databinding.ItemNoiseDetectDescBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Keeps the fragment its factory was given, so the test can check that the factory received the
 * same instance.
 */
class TitleHelper(val fragment: FragmentHelperFragment<ItemNoiseDetectDescBinding>) : FragmentHelper<ItemNoiseDetectDescBinding>

class OtherHelper : FragmentHelper<ItemNoiseDetectDescBinding>

/**
 * The constructor takes the inflate reference and helper factories, with a null between two
 * factories. The test expects exactly two helpers from this list.
 */
class NoiseRowFragment : FragmentHelperFragment<ItemNoiseDetectDescBinding>(
    ItemNoiseDetectDescBinding::inflate, { TitleHelper(it) }, null, { OtherHelper() }
) {
    // requireArguments() throws if the fragment was created without arguments, so this relies on
    // the host passing the launch extras on.
    override fun onBindingReady(binding: ItemNoiseDetectDescBinding) {
        binding.tvRange.text = requireArguments().getString("range")
    }
}

@RunWith(RobolectricTestRunner::class)
class FragmentHelperTest {

    // TOOLS-11: a fragment opened in the generic host activity, with its helpers and its binding
    @Test
    fun opensAnyFragmentInTheHostActivity() {
        val app = RuntimeEnvironment.getApplication()
        // The start is recorded on the application context. Starting an activity from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is checked below.
        FragmentHelperLauncher.startFragment<NoiseRowFragment> { putExtra("range", "0～20dB") }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FragmentHelperActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Building the host with the recorded intent lets the fragment read the "range" extra as
        // an argument.
        val activity = Robolectric.buildActivity(FragmentHelperActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as NoiseRowFragment
        assertEquals("0～20dB", fragment.requireView().findViewById<TextView>(com.ch999.lib.tools.function.R.id.tvRange)!!.text.toString())
        assertEquals(2, fragment.helperList.size)
        // findHelper looks a helper up by its type; the TitleHelper it finds holds this same
        // fragment.
        assertSame(fragment, (fragment.findHelper<TitleHelper>() as TitleHelper).fragment)
        assertNotNull(fragment.bindingOrNull)

        // Removing the fragment destroys its view, and bindingOrNull is expected to become null.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(fragment.bindingOrNull)
    }

    @Test
    fun hostWithoutAFragmentClassCloses() {
        // An empty Intent names no fragment class, so the host is expected to finish during setup.
        val activity = Robolectric.buildActivity(FragmentHelperActivity::class.java, Intent()).setup().get()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Checks that PririlixBaseMvvmFragment keeps its binding only while its view exists. A minimal
 * subclass is added to a FragmentActivity and its nullableBinding root is compared with
 * requireView(). The fragment is then removed and the binding is expected to be null.
 */
package com.ch999.jiujibase.aacBase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ch999.jiujibase.databinding.ItemProductPackageChosenItemBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Only createBinding is supplied, reusing an item layout as the fragment's whole view.
 */
class GoodsFragment : PririlixBaseMvvmFragment<ItemProductPackageChosenItemBinding>() {
    /**
     * attachToParent is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ItemProductPackageChosenItemBinding.inflate(inflater, container, false)
}

@RunWith(RobolectricTestRunner::class)
class PririlixBaseMvvmFragmentTest {

    // JB-6: the binding is the fragment's view while it lives and is dropped with the view
    @Test
    fun bindingLivesWithTheView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GoodsFragment()
        // commitNow runs the transaction at once, so the view and binding exist when the next line
        // reads them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertNotNull(fragment.nullableBinding)
        assertSame(fragment.requireView(), fragment.nullableBinding!!.root)
        // Removing the fragment destroys its view, which is expected to clear the binding.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(fragment.nullableBinding)
    }
}

/*
 * An activity shell: a single FrameLayout container holds the product detail fragment, which gets
 * the intent extras as its arguments. The fragment is added only on a fresh start, because after
 * recreation the fragment manager restores the existing one.
 */
package com.ch999.product.detail

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ch999.product.R

/** Hosts the product detail of the ppid in its extras (ActivityNavigator.openProductDetail). */
class ProductDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.product_detail_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.product_detail_container, ProductDetailFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}

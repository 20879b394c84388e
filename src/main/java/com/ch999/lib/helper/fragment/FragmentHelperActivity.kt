package com.ch999.lib.helper.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The default host of [FragmentHelperLauncher]: shows the fragment whose class the intent names,
 * with the intent's extras as its arguments.
 */
class FragmentHelperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val className = FragmentHelperLauncher.getFragmentClassNameFromIntent(intent)
        // With no class named there is nothing to show, so the screen closes.
        if (className.isEmpty()) {
            finish()
            return
        }
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}

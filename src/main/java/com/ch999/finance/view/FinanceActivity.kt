package com.ch999.finance.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts one finance screen: the fragment named by the extra "fragmentClassName" (a class of this
 * package may be given by its simple name); the other extras become its arguments.
 */
class FinanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would duplicate it.
        if (savedInstanceState != null) return
        val name = intent.getStringExtra("fragmentClassName").orEmpty()
        val fragment = supportFragmentManager.fragmentFactory
            .instantiate(classLoader, if ('.' in name) name else "${javaClass.`package`!!.name}.$name")
        // All extras, fragmentClassName included, become the fragment's arguments.
        fragment.arguments = intent.extras
        title = fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }
}

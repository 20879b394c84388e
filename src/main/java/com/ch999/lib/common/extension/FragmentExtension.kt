package com.ch999.lib.common.extension

import android.os.Bundle
import androidx.fragment.app.Fragment

object FragmentExtension {
    /** The argument key under which [withArgument] hands a string to a fragment. */
    const val KEY_ARGUMENT = "argument"

    @JvmStatic
    fun withArgument(fragment: Fragment, argument: String): Fragment {
        // Keeps any arguments already set; only KEY_ARGUMENT is added or overwritten.
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putString(KEY_ARGUMENT, argument) }
        return fragment
    }
}

/*
 * Builds and starts Intents that open a host Activity named by class name and carry a Fragment
 * class name as a string extra. Intents are built with createIntent, either directly or through
 * the reified wrappers, and started with launchIntent. Both the default Activity name and the
 * extra key are mutable properties of a singleton, so a new value affects every later call. The
 * writer and the reader must use the same key. Both the class-name Context and the starting
 * Context come from the current Activity, falling back to the Application.
 */
package com.ch999.lib.helper.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ch999.lib.common.provider.PririlixContextProvider

object FragmentHelperLauncher {
    var activityClassName = "com.ch999.lib.helper.fragment.FragmentHelperActivity"
    /**
     * Changing this after an Intent is built makes the get functions miss the stored extra and
     * return "".
     */
    var extraFragmentClassName = "fragmentClassName"

    fun getFragmentClassNameFromIntent(intent: Intent?): String {
        // Returns "" both when the intent is null and when the extra is absent, so callers cannot
        // tell those cases apart.
        return intent?.getStringExtra(extraFragmentClassName) ?: ""
    }

    fun getFragmentClassNameFromBundle(bundle: Bundle?): String {
        return bundle?.getString(extraFragmentClassName) ?: ""
    }

    fun putFragmentClassNameToIntent(intent: Intent?, fragmentClassName: String?) {
        // A null intent is ignored, and a null name is stored as "" rather than omitted.
        intent?.putExtra(extraFragmentClassName, fragmentClassName ?: "")
    }

    fun putFragmentClassNameToBundle(bundle: Bundle?, fragmentClassName: String?) {
        bundle?.putString(extraFragmentClassName, fragmentClassName ?: "")
    }

    fun createIntent(
        fragmentClassName: String?,
        activityClassName: String? = null,
        config: (Intent.() -> Unit)? = null
    ): Intent {
        // A per-call name wins; otherwise the object-wide default is used.
        val dest = activityClassName ?: this.activityClassName
        val intent = Intent().apply {
            // setClassName(Context, String) takes the package from this Context, so dest must be a
            // class in that package.
            setClassName(
                PririlixContextProvider.getCurrentActivity() ?: PririlixContextProvider.getCurrentApplication(),
                dest
            )
            putFragmentClassNameToIntent(this, fragmentClassName)
        }
        // Runs after the component and extra are set, so config can override either of them.
        config?.invoke(intent)
        return intent
    }

    inline fun <reified F : Fragment> createFragmentIntent(
        activityClassName: String? = null,
        noinline config: (Intent.() -> Unit)? = null
    ): Intent {
        // Class.getName gives the binary name, for example Outer$Inner for a nested class.
        return createIntent(F::class.java.name, activityClassName, config)
    }

    inline fun <reified F : Fragment, reified A : Activity> createDefaultIntent(
        noinline config: (Intent.() -> Unit)? = null
    ): Intent {
        return createIntent(
            fragmentClassName = F::class.java.name,
            activityClassName = A::class.java.name,
            config = config
        )
    }

    fun launchIntent(intent: Intent?) {
        if (intent == null) return
        val context = PririlixContextProvider.getCurrentActivity() ?: PririlixContextProvider.getCurrentApplication()
        // Starting from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK.
        // EXCLUDE_FROM_RECENTS keeps that new task out of the recents list.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intent)
    }

    inline fun <reified F : Fragment> startFragment(
        activityClassName: String? = null,
        noinline config: (Intent.() -> Unit)? = null
    ) {
        launchIntent(createFragmentIntent<F>(activityClassName, config))
    }

    inline fun <reified F : Fragment, reified A : Activity> startDefaultFragment(
        noinline config: (Intent.() -> Unit)? = null
    ) {
        launchIntent(createDefaultIntent<F, A>(config))
    }
}

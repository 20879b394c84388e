package com.ch999.lib.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A helper that follows its owner's lifecycle: it registers itself and gets the owner's events
 * through the open on*(owner) hooks. On create (before the first resume) it runs
 * [initLocationManager], the hook the location helpers set up in.
 */
open class BaseLifecycleHelper(lifecycleOwner: LifecycleOwner) : LifecycleEventObserver {

    init {
        // addObserver replays the owner's past events at once. When the owner is already created,
        // onCreate and initLocationManager run inside this constructor, before a subclass's own
        // fields are set.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy(source)
                // Removing the observer on destroy lets the helper be released with its owner.
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    open fun onCreate(owner: LifecycleOwner) {
        initLocationManager()
    }

    open fun onResume(owner: LifecycleOwner) {}

    open fun onPause(owner: LifecycleOwner) {}

    open fun onDestroy(owner: LifecycleOwner) {}

    open fun initLocationManager() {}
}

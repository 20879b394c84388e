package com.ch999.user.dependency

import android.app.Activity

/**
 * What the user pages hand to the app: the identity check (face detect) before a protected step.
 */
interface UserDependency {

    fun handle(activity: Activity)

    companion object {
        // Volatile, so a dependency registered on one thread is seen by get() on another.
        @Volatile
        private var dependency: UserDependency? = null

        @JvmStatic
        fun register(dependency: UserDependency) {
            // A later registration replaces the earlier one.
            this.dependency = dependency
        }

        /** The registered dependency, null before the app registers one. */
        @JvmStatic
        fun get(): UserDependency? = dependency
    }
}

package com.ch999.im.util

/** Which variant of the app this build is. */
interface AppVariantProvider {
    val isPririlix: Boolean
}

object AppVariantProviderImpl : AppVariantProvider {
    /**
     * Always true here, a val fixed when the object is made.
     */
    override val isPririlix: Boolean = true
}

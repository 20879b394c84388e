package com.ch999.jiujibase.selectphone.util

/** Keeps when the select-phone setting was last checked; a refresh checks it again now. */
object NavigationHelper : CheckConfigTimer {
    /**
     * Milliseconds since the epoch; 0 means never checked.
     */
    override var checkConfigTime: Long = 0L

    override fun refreshConfig() {
        checkConfigTime = System.currentTimeMillis()
    }
}

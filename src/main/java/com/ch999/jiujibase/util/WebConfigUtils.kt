package com.ch999.jiujibase.util

/**
 * Web page cache settings (developer options): no-cache adds mdev=1 to page URLs, front-end no-cache
 * also a fresh t timestamp.
 */
object WebConfigUtils {
    /**
     * Held in memory only, so both flags read false again after a restart.
     */
    @JvmStatic
    var webNoCache = false

    @JvmStatic
    var webFrontEndProcessorNoCache = false

    @JvmStatic
    fun isWebNoCache(): Boolean = webNoCache

    @JvmStatic
    fun isWebFrontEndProcessorNoCache(): Boolean = webFrontEndProcessorNoCache
}

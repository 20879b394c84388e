package com.ch999.jiujibase.selectphone.util

import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil

/**
 * The select-phone settings as they travel in a Bundle (store number "dpId", store name
 * "storesName", phone type "type"), and the setting applied last.
 */
object SettingsHelper : PlayerController {
    private const val KEY_DP_ID = "dpId"
    private const val KEY_STORES_NAME = "storesName"
    private const val KEY_TYPE = "type"

    /** The setting applied last; null until one is applied or after a reset. */
    var config: Bundle? = null
        private set
    var needShowPlay = false
        private set
    var paused = false
        private set

    /**
     * A bundle counts as a setting only when it holds the type key; dpId or storesName alone do
     * not.
     */
    override fun hasConfig(bundle: Bundle?): Boolean = bundle?.containsKey(KEY_TYPE) == true

    override fun getDpId(bundle: Bundle?): String = bundle?.getString(KEY_DP_ID).orEmpty()

    override fun getStoresName(bundle: Bundle?): String = bundle?.getString(KEY_STORES_NAME).orEmpty()

    override fun isValidUrl(url: String?): Boolean = URLUtil.isNetworkUrl(url)

    /** Keeps a copy of [bundle]; with [checkConfig] only a bundle that holds a setting. */
    override fun applyConfig(bundle: Bundle?, checkConfig: Boolean) {
        // Copied so that later changes to the caller's bundle leave the kept setting alone. A null
        // or rejected bundle keeps the previous one.
        if (bundle != null && (!checkConfig || hasConfig(bundle))) config = Bundle(bundle)
    }

    /**
     * An intent with no extras, or extras with no type, keeps the previous setting.
     */
    override fun handleIntent(intent: Intent?) = applyConfig(intent?.extras, true)

    override fun bindStoresName(bundle: Bundle?, storesName: String?) {
        bundle?.putString(KEY_STORES_NAME, storesName)
    }

    override fun setNeedShowPlay(needShowPlay: Boolean) {
        this.needShowPlay = needShowPlay
    }

    override fun pause() {
        paused = true
    }

    override fun release() {
        paused = false
        needShowPlay = false
    }

    override fun reset() {
        // release only clears the play flags; reset also drops the kept setting.
        release()
        config = null
    }

    override fun setDpId(bundle: Bundle?, dpId: String?) {
        bundle?.putString(KEY_DP_ID, dpId)
    }
}

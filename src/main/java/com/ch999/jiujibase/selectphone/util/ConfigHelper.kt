package com.ch999.jiujibase.selectphone.util

/** The store and phone type picked on the select-phone setting, and the picked type's index. */
object ConfigHelper : StoreSelectCallback {
    var storesName: String? = null
        private set
    var dpId: String? = null
        private set
    var type = 0
        private set
    /**
     * Not touched by onStoreSelected, so the picked index survives a new store choice.
     */
    private var selectedIndex = 0

    /**
     * All three values are replaced together; a null name or id clears the old one.
     */
    override fun onStoreSelected(storesName: String?, dpId: String?, type: Int) {
        this.storesName = storesName
        this.dpId = dpId
        this.type = type
    }

    override fun getSelectedIndex(): Int = selectedIndex

    override fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /** The setting always lets the user pick a store. */
    override fun isSelectionEnabled(): Boolean = true
}

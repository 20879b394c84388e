package com.ch999.lib.view.activity

/**
 * Optional override of the item name; null or empty uses the class name.
 */
interface NameProvider {
    /**
     * 获取activity的名字
     *
     * @return activity的名字
     */
    fun name(): String?
}

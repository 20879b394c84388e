package com.ch999.lib.view.activity

/**
 * Optional type; null falls back to getDefaultType, which returns 1.
 */
interface TypeProvider {
    /**
     * 获取activity的类型
     *
     * @return activity的类型
     */
    fun type(): Int?
}

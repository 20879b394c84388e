/*
 * Lets an activity supply its link; null or empty falls back.
 */
package com.ch999.lib.view.activity

interface LinkProvider {
    /**
     * 获取activity的usercode或activity类名
     *
     * @return activity的usercode或activity类名
     */
    fun link(): String?
}

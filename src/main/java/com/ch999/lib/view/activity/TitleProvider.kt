/*
 * Lets an activity set its list title; null or empty uses activity.title.
 */
package com.ch999.lib.view.activity

interface TitleProvider {
    /**
     * 获取activity的标题
     *
     * @return activity的标题
     */
    fun title(): CharSequence?
}

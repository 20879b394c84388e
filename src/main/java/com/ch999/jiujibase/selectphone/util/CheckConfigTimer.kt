/*
 * Presenter contract holding a config check time and a way to refresh config.
 */
package com.ch999.jiujibase.selectphone.util

import com.ch999.baseres.BasePresenter

interface CheckConfigTimer : BasePresenter {
    var checkConfigTime: Long
    fun refreshConfig()
}

/*
 * Top-level function passing any context straight to SelectCityViewHelper.handle.
 */
package com.ch999.jiujibase.view.selectcity

private val helper = SelectCityViewHelper

/**
 * 供Java调用
 */
fun handle(context: Any?) {
    helper.handle(context)
}

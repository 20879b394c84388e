/*
 * Implements SelectPhoneApi and CheckConfigTimer through Kotlin interface delegation.
 * PlayerController calls go to SettingsHelper, StoreSelectCallback calls go to ConfigHelper, and
 * CheckConfigTimer calls go to NavigationHelper. The object itself defines none of those members
 * and only adds constants plus dispatchAny.
 */
package app.selectphone

import com.ch999.jiujibase.selectphone.util.CheckConfigTimer
import com.ch999.jiujibase.selectphone.util.ConfigHelper
import com.ch999.jiujibase.selectphone.util.NavigationHelper
import com.ch999.jiujibase.selectphone.util.PlayerController
import com.ch999.jiujibase.selectphone.util.SettingsHelper
import com.ch999.jiujibase.selectphone.util.StoreSelectCallback

// Single entry point that forwards every call to the matching select-phone helper.
object SelectPhoneFacade : SelectPhoneApi, PlayerController by SettingsHelper,
    StoreSelectCallback by ConfigHelper, CheckConfigTimer by NavigationHelper {
    const val ROUTER_MAIN = "main"
    const val ROUTER_SELECT_PHONE_SETTING = "selectPhoneSetting"
    const val CONFIG_TYPE_NEW_PHONE = 1
    const val CONFIG_TYPE_SECOND_HAND_PHONE = 2

    fun dispatchAny(any: Any?) {

    }
}

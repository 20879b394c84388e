/*
 * Keeps per-user settings (crowd ids, home store id and a recommendation switch) in ConfigPrefs
 * key-value storage and answers queries from them. updateFromUserData and saveLocalStore write
 * these values, while titleOrDefault and hasCommonCrowdId read them back, so their results reflect
 * whatever was last saved.
 */
package pririlix.userinfo

import android.content.Context
import com.ch999.jiujibase.data.BaseUserInfoData
import com.ch999.jiujibase.data.LocationCity
import com.ch999.jiujibase.util.AndroidPadUtils
import com.ch999.util.CookieTools
import config.AppConfig as ConfigPrefs
import kotlin.jvm.JvmStatic

object UserInfoConfig {

    @JvmStatic
    var crowdIds: String?
        get() {
            return ConfigPrefs.getString("userCrowdIds", "")
        }
        set(crowdIds) {
            // A null assignment is stored as an empty string, so later reads see empty rather than
            // null.
            ConfigPrefs.putString("userCrowdIds", crowdIds ?: "")
        }

    @JvmStatic
    var homeStoreId: String
        get() {
            return ConfigPrefs.getString("KEY_HOME_STORE_ID", "")
        }
        private set(id) {
            ConfigPrefs.putString("KEY_HOME_STORE_ID", id)
        }

    @JvmStatic
    var recommendSwitch: Boolean
        get() {
            return ConfigPrefs.getBoolean("KEY_RECOMMEND_SWITCH", false)
        }
        private set(isRecommend) {
            ConfigPrefs.putBoolean("KEY_RECOMMEND_SWITCH", isRecommend)
        }

    @JvmStatic
    fun titleOrDefault(title: String?): String {
        // With the switch off, the passed title is ignored and a fixed default title is returned.
        return if (recommendSwitch) title ?: "" else "精选好物"
    }

    /**
     * 给定的人群 id 与当前用户的人群 id 有交集时返回 true，给定为空时视为命中
     */
    @JvmStatic
    fun hasCommonCrowdId(accessUserIds: String?): Boolean {
        if (accessUserIds.isNullOrEmpty()) {
            return true
        }
        val userCrowdIds = crowdIds
        if (userCrowdIds.isNullOrEmpty()) return false

        // Ids match only as exact strings: stored "5,7" against given "3,7" returns true through
        // the shared "7".
        val targetSet = accessUserIds.split(",")
        return userCrowdIds.split(",").any { it in targetSet }
    }

    @JvmStatic
    fun saveLocalStore(context: Context, storeInfo: LocationCity.StoreInfo?) {
        // A null store or id writes an empty id, which clears the previous one in both the cookie
        // and storage.
        val selectedStoreId: String = storeInfo?.getId() ?: ""
        CookieTools.setCookie(context, ".shop.example", "localStoreId=" + selectedStoreId)
        homeStoreId = selectedStoreId
    }

    @JvmStatic
    fun updateFromUserData(userData: BaseUserInfoData?) {
        if (null == userData) {
            return;
        }
        crowdIds = userData.crowdIds
        AndroidPadUtils.setAndroidPad(userData.isAndroidPad)
        recommendSwitch = userData.isRecommend
    }
}

/*
 * Caches one BaseUserInfoData object in UserConfig under a fixed key; saveBaseUserInfo writes it
 * and getBaseUserInfo reads it back.
 */
package com.ch999.jiujibase.util

import android.content.Context
import com.ch999.jiujibase.data.BaseUserInfoData
import com.scorpio.mylib.utils.UserConfig

/**
 * 基础用户信息本地缓存
 */
object BaseUserInfoStore {

    /**
     * Both methods must use this same key, so that reads find what saves wrote.
     */
    private const val BASE_USER_INFO_KEY = "baseUserInfoKey"

    /** 保存用户基础信息 */
    @JvmStatic
    fun saveBaseUserInfo(context: Context, data: BaseUserInfoData?) {
        UserConfig.get(context).put(BASE_USER_INFO_KEY, data)
    }

    /** 未缓存过或缓存内容类型不符时为 null */
    @JvmStatic
    fun getBaseUserInfo(context: Context): BaseUserInfoData? {
        return UserConfig.get(context).getAsObject(BASE_USER_INFO_KEY) as? BaseUserInfoData
    }

}

package com.ch999.jiujibase.selectphone.util

import android.content.Intent
import android.os.Bundle

/**
 * 播放器控制接口
 */
interface PlayerController {

    /**
     * 检查 Bundle 中的配置
     *
     * @param bundle 参数
     * @return 检查结果
     */
    fun hasConfig(bundle: Bundle?): Boolean

    /**
     * 从 Bundle 获取门店编号
     *
     * @param bundle 参数
     * @return 门店编号
     */
    fun getDpId(bundle: Bundle?): String

    /**
     * 从 Bundle 获取门店名称
     *
     * @param bundle 参数
     * @return 门店名称
     */
    fun getStoresName(bundle: Bundle?): String

    /**
     * 检查 URL 是否有效
     *
     * @param url URL
     * @return 是否有效
     */
    fun isValidUrl(url: String?): Boolean

    /**
     * 应用配置
     *
     * @param bundle 参数
     * @param checkConfig 是否检查配置
     */
    fun applyConfig(bundle: Bundle?, checkConfig: Boolean)

    /**
     * 处理 Intent
     *
     * @param intent Intent 对象
     */
    fun handleIntent(intent: Intent?)

    /**
     * 写入门店名称
     *
     * @param bundle 参数
     * @param storesName 门店名称
     */
    fun bindStoresName(bundle: Bundle?, storesName: String?)

    /**
     * 是否需要显示播放按钮
     *
     * @param needShowPlay 是否显示
     */
    fun setNeedShowPlay(needShowPlay: Boolean)

    /**
     * 暂停
     */
    fun pause()

    /**
     * 释放
     */
    fun release()

    /**
     * 重置
     */
    fun reset()

    /**
     * 写入门店编号
     *
     * @param bundle 参数
     * @param dpId 门店编号
     */
    fun setDpId(bundle: Bundle?, dpId: String?)
}

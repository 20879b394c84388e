package com.ch999.jiujibase.view

import config.AppConfig

/**
 * When the user was last asked about the located city. Within a day the answer stands
 * (result 1: stay); after that the prompt may show again.
 */
object LocationPromptManager {

    private const val KEY = "location_prompt_time"
    private const val DAY = 24 * 60 * 60 * 1000L

    fun isPromptEnabled(): Boolean = AppConfig.getBoolean("location_prompt_enabled", true)

    fun recordPrompt() = AppConfig.putLong(KEY, System.currentTimeMillis())

    fun hasPrompted(): Boolean = AppConfig.getLong(KEY, 0L) > 0

    /**
     * With no recorded time the stored value reads as 0, so the prompt counts as expired. DAY is
     * 86,400,000 ms.
     */
    fun isPromptExpired(): Boolean = System.currentTimeMillis() - AppConfig.getLong(KEY, 0L) > DAY

    /**
     * Always 1, the "stay" result.
     */
    fun getPromptResult(): Int = 1
}

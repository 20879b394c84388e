package com.ch999.lib.statistics.core

/** A screen that the in-house statistics report under its URL. */
interface StatisticsPage {
    val screenUrl: String
}

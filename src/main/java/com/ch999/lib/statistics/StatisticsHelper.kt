package com.ch999.lib.statistics

import androidx.fragment.app.Fragment
import com.scorpio.mylib.Tools.Logger

/** Click and page events, written to the log. */
class StatisticsHelper {
    companion object {
        fun trackClick(event: String, value: String, name: String) = Logger.info("track:$event:$value:$name")

        fun onPageResume(fragment: Fragment) = Logger.info("page:" + fragment.javaClass.simpleName)
    }
}

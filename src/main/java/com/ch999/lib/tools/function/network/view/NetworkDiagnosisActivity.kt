/*
 * Hosts NetworkDiagnosisResultFragment inside the shared fragment activity, under one route path
 * that it also reports as its statistics screen URL, and sets a fixed title after the base title
 * bar setup runs.
 */
package com.ch999.lib.tools.function.network.view

import androidx.fragment.app.Fragment

import com.ch999.lib.statistics.core.StatisticsPage
import com.ch999.lib.tools.base.fragment.CommonFragmentActivity

import router.RoutePath

@RoutePath(["app/native/tools/function/networkDiagnosis"])
class NetworkDiagnosisActivity : CommonFragmentActivity(), StatisticsPage {

    override val screenUrl: String = "app/native/tools/function/networkDiagnosis"

    override fun initTitleBar() {
        super.initTitleBar()
        setActivityTitle("网络诊断")
    }

    override fun createFragment(): Fragment {
        return NetworkDiagnosisResultFragment()
    }

}

/*
 * Shows a short text report on the current connection. The view is inflated first. Then diagnose
 * asks ConnectivityManager for the capabilities of the active network and writes the result into
 * tvResult. The report names the transport and says whether the network claims internet access.
 * When no network is active, it asks the user to turn on WLAN or mobile data.
 */
package com.ch999.lib.tools.function.network.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ch999.lib.tools.function.R

/** The diagnosis result: whether the device is online, over which network, and whether it is validated. */
class NetworkDiagnosisResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_network_diagnosis_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvResult)!!.text = diagnose(requireContext())
    }

    private fun diagnose(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Two cases end here with the not-connected text: there is no active network, or there are
        // no capabilities for it.
        val caps = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            ?: return "网络连接：未连接\n请检查WLAN或移动数据是否开启"
        // The transports are checked in this order, so a network that reports both Wi-Fi and
        // cellular is shown as WLAN.
        val type = when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WLAN"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "移动数据"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "以太网"
            else -> "其他"
        }
        // NET_CAPABILITY_INTERNET only says the network is set up to reach the internet.
        val internet = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        return "网络连接：已连接（$type）\n互联网访问：" + if (internet) "正常" else "不可用"
    }
}

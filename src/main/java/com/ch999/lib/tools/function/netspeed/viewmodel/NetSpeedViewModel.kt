/*
 * Exposes the repository's speed-test config fetch through a ViewModel, building a default
 * NetSpeedRepository when none is injected.
 */
package com.ch999.lib.tools.function.netspeed.viewmodel

import androidx.lifecycle.ViewModel

import com.ch999.lib.tools.function.netspeed.model.data.NetSpeedConfigData
import com.ch999.lib.tools.function.netspeed.model.repository.NetSpeedRepository

class NetSpeedViewModel(private val repository: NetSpeedRepository = NetSpeedRepository()) :
    ViewModel() {

    suspend fun getSpeedTestConfig(): Result<List<NetSpeedConfigData>> = repository.getSpeedTestConfig()

}

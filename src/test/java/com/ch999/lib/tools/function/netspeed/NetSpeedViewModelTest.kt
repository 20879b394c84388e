/*
 * Serves a temporary folder through ApiServer and points HostConfig at it. It then checks that
 * NetSpeedViewModel parses the node list and which path and user-agent it requested. After the
 * file is deleted, the same call is expected to return a failed Result instead of throwing.
 */
package com.ch999.lib.tools.function.netspeed

import apiserver.ApiServer
import com.ch999.lib.tools.function.netspeed.model.data.NetSpeedConfigData
import com.ch999.lib.tools.function.netspeed.viewmodel.NetSpeedViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import pririlix.userinfo.HostConfig
import java.io.File

/**
 * Runs on plain JUnit without Robolectric; the view-model call needs no Android runtime here.
 */
class NetSpeedViewModelTest {

    @get:Rule
    val data = TemporaryFolder()

    @Test
    fun fetchesTheNodeListThroughTheSetHost() {
        // A single node with id 3; the expected parse maps its three fields into
        // NetSpeedConfigData.
        File(data.root, "index.json").writeText("""[{"id":3,"name":"昆明","host":"node3.example:8080"}]""")
        val server = ApiServer(data.root)
        HostConfig.setHost(server.start())
        try {
            val nodes = runBlocking { NetSpeedViewModel().getSpeedTestConfig() }
            assertEquals(listOf(NetSpeedConfigData(3, "昆明", "node3.example:8080")), nodes.getOrThrow())
            // The first recorded request is the one this fetch made.
            val sent = server.takeRequest()!!
            assertEquals("/?page=1", sent.path)
            assertEquals("speedtest/7.2.2", sent.getHeader("user-agent"))

            // With the file gone the server has nothing to serve, so the next fetch is expected to
            // fail.
            data.root.resolve("index.json").delete()
            assertTrue(runBlocking { NetSpeedViewModel().getSpeedTestConfig() }.isFailure)
        } finally {
            // The finally block shuts the server down even when an assertion fails.
            server.shutdown()
        }
    }
}

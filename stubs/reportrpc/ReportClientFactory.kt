/*
 * Stand-in for the security SDK's report RPC client factory (the SDK and its remote service
 * can't be had here): creates the plain local ReportService.
 */
package reportrpc

import android.content.Context

object ReportClientFactory {

    @JvmStatic
    fun create(context: Context, appName: String): ReportService = ReportService(appName)
}

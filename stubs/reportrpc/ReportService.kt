/*
 * Stand-in for the security SDK's remote data-report service, which can't be had here: a plain
 * local service that checks what it is sent and keeps it, answering as the remote one would.
 */
package reportrpc

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import org.json.JSONException
import org.json.JSONObject

class ReportService(private val appName: String) {

    val reports = mutableListOf<DataReportRequest>()
    val logs = mutableListOf<JSONObject>()

    /** Accepts a report with a business type; one without is refused. */
    fun report(request: DataReportRequest): DataReportResult {
        if (request.bizType.isBlank()) return DataReportResult(false, "INVALID_BIZ_TYPE", null)
        reports.add(request)
        return DataReportResult(true, "SUCCESS", mapOf("appName" to appName, "bizType" to request.bizType))
    }

    /** Takes log text that must be a JSON object; an empty object is not collected. */
    @Throws(JSONException::class)
    fun logCollect(content: String): Boolean {
        val log = JSONObject(content)
        if (log.length() == 0) return false
        logs.add(log)
        return true
    }
}

/*
 * Maps between the app's report models and the RPC's types; toRequest copies both maps into new
 * HashMaps, so later changes to the record's maps do not reach the request.
 */
package reportmodel

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult

/** Converts the app's report models to the report RPC's and back. */
object ReportConverter {

    @JvmStatic
    fun toRequest(record: ReportRecord): DataReportRequest =
        DataReportRequest(record.bizType, HashMap(record.bizData), HashMap(record.deviceData))

    /**
     * A null result becomes an unsuccessful response with no code and an empty map; a null
     * resultData also becomes an empty map.
     */
    @JvmStatic
    fun toResponse(result: DataReportResult?): ReportResponse =
        if (result == null) ReportResponse(false, null, emptyMap())
        else ReportResponse(result.success, result.resultCode, result.resultData.orEmpty())
}

/*
 * Stand-in for the security SDK's data-report RPC result model (the SDK can't be had here).
 */
package com.alipay.tscenter.biz.rpc.report.general.model

class DataReportResult(
    val success: Boolean,
    val resultCode: String?,
    val resultData: Map<String, String>?
)

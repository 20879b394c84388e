/*
 * Stand-in for the security SDK's data-report RPC request model (the SDK can't be had here):
 * only what the app's report client fills.
 */
package com.alipay.tscenter.biz.rpc.report.general.model

class DataReportRequest(
    val bizType: String,
    val bizData: Map<String, String>,
    val deviceData: Map<String, String>
)

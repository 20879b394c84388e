package reportmodel

/** The report service's answer to a [ReportRecord]. */
class ReportResponse(val success: Boolean, val resultCode: String?, val resultData: Map<String, String>)

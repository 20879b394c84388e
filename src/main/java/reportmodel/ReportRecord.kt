package reportmodel

/** One security data report: its business type and the business and device data it carries. */
class ReportRecord(
    val bizType: String,
    val bizData: Map<String, String> = emptyMap(),
    val deviceData: Map<String, String> = emptyMap()
)

/*
 * Reporting interface with report for ReportRecord-to-ReportResponse calls and logCollect for log
 * text with a boolean result.
 */
package app.report;

import reportmodel.ReportRecord;
import reportmodel.ReportResponse;

import org.json.JSONException;

public interface ReportClient {
    public ReportResponse report(ReportRecord record)
            throws InterruptedException;

    public boolean logCollect(String logContent) throws JSONException;
}

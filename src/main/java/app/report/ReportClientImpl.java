/*
 * Lazily builds one shared ReportClient backed by a static ReportService and converts between
 * report models and service requests; report and logCollect rely on getInstance having set client
 * first.
 */
package app.report;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import reportrpc.ReportClientFactory;
import reportrpc.ReportService;

import reportmodel.ReportConverter;
import reportmodel.ReportRecord;
import reportmodel.ReportResponse;

import org.json.JSONException;

public class ReportClientImpl implements ReportClient {

    public static ReportService client = null;

    public static ReportClient instance = null;

    /**
     * Returns null for a null Context; after the first successful call, later context and appName
     * arguments are ignored and the same instance is returned.
     */
    public static ReportClient getInstance(Context context, String appName) {
        if (context == null) {
            return null;
        }

        if (instance == null) {
            client = ReportClientFactory.create(context, appName); // Initialization client
            instance = new ReportClientImpl();
        }

        return instance;
    }

    @Override
    public ReportResponse report(ReportRecord record) throws InterruptedException {
        DataReportRequest request = ReportConverter.toRequest(record);
        return ReportConverter.toResponse(client.report(request));
    }

    @Override
    public boolean logCollect(String content) throws JSONException {
        return client.logCollect(content);
    }
}

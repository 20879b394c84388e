/*
 * Read-only view of a finished request: headers, status code, description, raw body bytes,
 * statistics data and any error.
 */
package app.net.request;

import java.util.List;
import java.util.Map;

public interface Response
{
    /**
     * 响应头
     * @return 响应头
     */
    Map<String, List<String>> getResponseHeaders();

    /**
     * 返回服务返回的状态
     *
     * @return HttpCode
     */
    int getStatusCode();

    String getDesc();

    byte[] getBody();

    data.ResponseData getStatisticData();

    Throwable getError();
}

package app.net.request;

import java.util.List;
import java.util.Map;

/**
 * 远程调用 回调集合
 */

public class Callbacks {
    /**
     * 读取头回调
     */
    public interface HeadersListener extends RequestListener {
        /**
         * 读取头响应
         *
         */
        void onHeaders(NetworkModels.RequestInfo req, Object context);
    }

    /**
     * 接收数据片段 回调
     */
    public interface DataListener extends RequestListener {
        /**
         * 响应片段
         *
         * @param data 当前子包
         */
        void onData(NetworkModels.BodyChunk data, Object context);
    }

    /**
     * 最终结果 回调
     */
    public interface ResultListener extends RequestListener {
        /**
         * 最终结果
         *
         * @param result 最终结果
         */
        void onFinished(anetwork.channel.aidl.f_2 result,
                        Object context);
    }

    /**
     * 响应头
     */
    public interface ResponseHeadersListener extends RequestListener {
        /**
         * 响应头
         */
        boolean onHeadersReceived(int statusCode, Map<String, List<String>> responseHeaders, Object context);
    }

}

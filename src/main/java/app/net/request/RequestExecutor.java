package app.net.request;

import android.os.Handler;

import java.util.concurrent.Future;

/**
 * 请求执行器：上层提供请求项，【同步】或【异步】获取请求结果
 */
public interface RequestExecutor {
    /**
     * 执行请求
     *
     * @param req 请求
     * @param context 对象上下文
     * @return 请求句柄
     */
    anetwork.channel.aidl.a_2 execute(Request req, Object context);

    /**
     * 【同步】执行请求
     *
     * @param req 请求
     * @param context 对象上下文
     *
     * @return 请求结果
     */
    Response executeSync(Request req, Object context);

    /**
     * 【异步】执行请求
     *
     * @param req 请求
     * @param context 对象上下文
     * @param callbackHandler 回调线程
     * @param callback 回调
     * @return 句柄
     */
    Future<Response> executeAsync(Request req, Object context,
                                  Handler callbackHandler, RequestListener callback);
}

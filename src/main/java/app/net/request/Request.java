package app.net.request;

import anet.channel.request.BodyEntry;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * 请求实体
 */
public interface Request {
    /**
     * 设置重试间隔
     * @param interval 重试间隔
     */
    void setRetryInterval(int interval);

    /**
     * 设置重试次数
     * @param count 重试次数
     */
    @Deprecated void setRetryTimes(int count);

    /**
     * 设置内容
     * @param entry 参见{@link BodyEntry}
     */
    void setBodyEntry(BodyEntry entry);

    /**
     * 获取请求方法
     * @return 方法
     */
    String getMethod();

    /**
     * @param header 报头
     */
    void setRetryHandler(Header header);

    /**
     * 设置同步模式
     * @param flag 是否同步
     */
    @Deprecated void setSyncMode(boolean flag);

    /**
     * @param header 报头
     */
    void setHandler(Header header);
    /**
     * 设置读取超时
     * @param ttl 超时时间
     */
    void setReadTimeout(int ttl);

    /**
     * 设置连接超时
     * @param timeout 时间
     */
    void setConnectTimeout(int timeout);
    /**
     * 设置{cookie}
     * @param cookie cookie
     */
    void setCookie(String cookie);
    /**
     * 设置 Referer
     * @param referer referer
     */
    void setReferer(String referer);

    /**
     * 设置跳转
     * @param allow 是否允许跳转
     */
    void setFollowRedirects(boolean allow);

    /**
     * 设置包体处理器
     *
     * @param handler 包体处理器
     */
    @Deprecated void setBodyHandler(BodyHandler handler);

    /**
     * 设置请求方法
     *
     * @param method 方法
     */
    void setMethodName(String method);

    /**
     * 获取 请求参数
     *
     * @return 参见 {@link Map}
     */
    Map<String, String> getRequestParams();

    /**
     * 添加 请求参数
     * @param name 键
     * @param value 参数
     */
    void putParam(String name, String value);

    /**
     * 设置 路径
     *
     * @param path url路径
     */
    @Deprecated
    void setUri(URI path);
    /**
     * 设置 报头
     *
     * @param headers 报头
     */
    void setHeaders(List<Header> headers);
    /**
     * 获取 报头
     *
     * @return 报头
     */
    List<Header> getHeaderList();
    /**
     * 获取 对应key 的值
     *
     * @param key 键
     * @return 值
     */
    String getHeaderValue(String key);
    /**
     * 获取 对应key 的所有值
     *
     * @param key 键
     * @return 所有值
     */
    Header[] getHeaders(String key);
    /**
     * 追加 Header
     *
     * @param key 键
     * @param value 值
     */
    void addHeader(String key, String value);

    /**
     * 是否可以重定向
     *
     * @return true 当且仅当 可以重定向
     */
    boolean isRedirect();

    /**
     * 获取 字符集
     *
     * @return 字符集
     */
    String getCharset();

    /**
     * 获取 请求参数
     *
     * @return 请求参数
     */
    List<Param> getParams();

    /**
     * 设置 请求参数
     *
     * @param params 请求参数
     */
    void setParams(List<Param> params);

    /**
     * 获取 请求的 主机
     *
     * @return 主机
     */
    String getHost();
    /**
     * 获取 请求域名路径
     *
     * @return 请求域名路径
     */
    String getPath();

    /**
     * 获取 URI
     * @return URI
     */
    @Deprecated URI getURI();

    /**
     * 获取 URL
     *
     * @return URL
     */
    @Deprecated URL getURL();

    /**
     * 获取 完整url
     *
     * @return full url.
     */
    String getUrlString();
    /**
     * 是否同步模式
     * @return true 当且仅当 同步模式
     */
    @Deprecated boolean isSyncMode();
    /**
     * 获取 重试间隔
     * @return 重试间隔
     */
    int getRetryInterval();

    /**
     * 获取 包体
     * @return 内容
     */
    BodyEntry getBodyEntry();

    /**
     * 获取 包体处理器
     * @return 包体处理器
     */
    @Deprecated BodyHandler getBodyHandler();
    /**
     * 读取超时
     * @return 超时时间
     */

    int getReadTimeout();
    /**
     * 连接超时
     * @return 超时时间
     */
    int getConnectTimeout();

    /**
     * 设置所属项目ID
     */

    void setBizId(String bizId);
}

package app.net.request;

/**
 * 基础数据模型
 *
 */
public class NetworkModels {
    /**
     * 执行结果 接口
     *
     */
    public interface RequestInfo {
        /**
         * 对应的数据 参见{@link data.ResponseData}
         *
         * @return 数据
         */
        data.ResponseData getStatisticData();
        /**
         * 状态码
         *
         * @return 状态码
         */
        int getStatusCode();
        /**
         * 读取结果的状态码的时候，往往要显示错误信息
         *
         * @return 错误码对应的关键字
         */
        String getDesc();

    }

    /**
     * 响应 数据包
     *
     */
    public interface BodyChunk {
        /**
         * 包长度
         *
         * @return 长度
         */
        int getLength();
        /**
         * 取包数据
         *
         * @return 包数据
         */
        byte[] getBytes();
        /**
         * 当前子包的编号
         *
         * @return 当前编号
         */
        int getIndex();
        /**
         * 当前子包大小
         *
         * @return 大小
         */
        int getSize();
        /**
         * 当前应答内容，往往要显示错误信息
         *
         * @return 错误码对应的关键字
         */
        String getDesc();
    }
}

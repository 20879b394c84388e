package ch999.app.UI.helper

import com.ch999.jiujibase.util.WebConfigUtils

class WebUrlHelper {

    /**
     * Both flags are read lazily once per instance, so a config change after the first read is not
     * seen by this instance.
     */
    private val webNoCache: Boolean by lazy { WebConfigUtils.isWebNoCache() }
    private val webFrontEndProcessorNoCache: Boolean by lazy { WebConfigUtils.isWebFrontEndProcessorNoCache() }

    /**
     * 统一处理URL参数追加逻辑
     * @param url 原始URL
     * @param paramName 参数名
     * @param paramValue 参数值
     * @return 处理后的URL
     */
    private fun appendQueryParam(url: String, paramName: String, paramValue: String): String {
        val paramToAdd = "$paramName=$paramValue"
        // A "#fragment" is set aside, so the parameter goes into the query the server gets.
        val hash = url.indexOf('#')
        if (hash >= 0) return appendQueryParam(url.substring(0, hash), paramName, paramValue) + url.substring(hash)
        return when {
            // An existing parameter is replaced in place, keeping its separator. paramName goes
            // into the regex unescaped, so it must not hold regex metacharacters; "mdev" and "t"
            // do not. Example: "a?t=1&x=2" with t=9 becomes "a?t=9&x=2".
            url.contains("?$paramName=") ||
            url.contains("&$paramName=") -> {
                url.replace(
                    Regex("([?&])($paramName)=([^&]*)")
                ) { it.groupValues[1] + paramToAdd }
            }
            url.contains("?") -> "$url&$paramToAdd"
            else -> "$url?$paramToAdd"
        }
    }

    /**
     * 检查URL是否缺少必要的无缓存参数
     */
    fun hasNoCacheParams(url: String?): Boolean {
        // A null url makes both false.
        val missingMdev = url?.contains("mdev=") == false
        // t may come first ("?t=") or later ("&t=").
        val missingT = url?.let { it.contains("?t=") || it.contains("&t=") } == false

        return when {
            // Front-end no-cache mode needs both mdev and t, so either one missing returns true.
            // Plain no-cache mode checks only mdev.
            webFrontEndProcessorNoCache -> missingMdev || missingT
            webNoCache -> missingMdev
            else -> false
        }
    }

    /**
     * 为URL添加必要的无缓存参数
     */
    fun addNoCacheParams(url: String?): String {
        if (url == null) return ""
        if (!webNoCache && !webFrontEndProcessorNoCache) return url

        var processedUrl = url

        // 添加mdev参数
        processedUrl = appendQueryParam(processedUrl, "mdev", "1")

        // 添加时间戳参数
        if (webFrontEndProcessorNoCache) {
            // Each call writes a fresh millisecond timestamp, replacing any t already in the URL.
            val timestamp = System.currentTimeMillis().toString()
            processedUrl = appendQueryParam(processedUrl, "t", timestamp)
        }

        return processedUrl
    }

    /**
     * 检查无缓存配置状态
     */
    fun isWebNoCache(): Boolean {
        return webNoCache
    }
}

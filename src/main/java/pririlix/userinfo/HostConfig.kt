package pririlix.userinfo

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The hosts the app talks to. One API host serves the web, IM and base URLs; the setting
 * "app.host" (a system property, or [setHost]) points it elsewhere, such as the local stand-in
 * server. While it points elsewhere, requests to the fixed hosts the code names go there too.
 */
object HostConfig {

    private const val DEFAULT_HOST = "https://m.shop.example"

    private var host: String = System.getProperty("app.host") ?: DEFAULT_HOST

    @JvmStatic
    fun setHost(host: String) {
        // Trailing slashes are dropped so that appending a path that starts with "/" gives no
        // double slash.
        this.host = host.trimEnd('/')
    }

    @JvmStatic
    fun getHostUrl(): String = host

    @JvmStatic
    fun baseUrl(): String = host

    @JvmStatic
    fun getImHost(): String = host

    @JvmStatic
    fun getWebHost(): String = host

    /** The URL a request goes to: unchanged on the default host, else on the set host. */
    @JvmStatic
    fun redirect(url: HttpUrl): HttpUrl {
        // The comparison is on the exact string, so the default written any other way still
        // redirects.
        if (host == DEFAULT_HOST) return url
        val target = host.toHttpUrl()
        // Only scheme, host and port change, and path, query and fragment are kept. A target
        // without a port gets its scheme's default port.
        return url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
    }
}

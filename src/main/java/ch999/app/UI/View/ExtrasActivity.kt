package ch999.app.UI.View

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import ch999.app.UI.R
import ch999.app.UI.helper.WebUrlHelper
import com.ch999.View.MDToolbar
import com.ch999.lib.view.activity.LinkProvider
import com.ch999.lib.view.activity.TypeProvider
import com.ch999.lib.view.swipeback.FloatingSwipeBackCapable
import com.ch999.lib.view.swipeback.SwipeBackCapable
import com.scorpio.mylib.ottoBusProvider.BusEvent
import com.scorpio.mylib.ottoBusProvider.EventBus
import com.squareup.otto.Subscribe
import pririlix.userinfo.HostConfig

/**
 * The web-path page: shows the web page of the extra "pathUrl" (a path on the web host, or a full
 * URL), with the no-cache parameters that the web settings ask for. While it is in front, bus
 * event 10055 carries the next path. In the floating pages list it is a type 2 entry whose link
 * is its path.
 */
class ExtrasActivity : AppCompatActivity(), SwipeBackCapable, FloatingSwipeBackCapable,
    LinkProvider, TypeProvider {

    lateinit var webView: WebView
        private set
    private var pathUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = MDToolbar(this).apply { setMainTitle(getString(R.string.web_page_title)) }
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // An empty title keeps the toolbar's previous title.
                if (!title.isNullOrEmpty()) toolbar.setMainTitle(title)
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // Zero height with weight 1 gives the WebView all the height below the toolbar.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        openPath(intent.getStringExtra("pathUrl"))
        // Stays registered until onDestroy; each 10055 event with a path replaces the page shown.
        EventBus.getInstance().register(this)
    }

    override fun onDestroy() {
        EventBus.getInstance().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onBusEvent(event: BusEvent) {
        // Data that is not a String, or is empty, is ignored.
        if (event.action == 10055) openPath(event.data as? String)
    }

    private fun openPath(path: String?) {
        // A missing or empty path keeps the current page and link.
        if (path.isNullOrEmpty()) return
        // link() reports the path as given, not the URL built from it.
        pathUrl = path
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path
        else HostConfig.getWebHost().trimEnd('/') + "/" + path.trimStart('/')
        webView.loadUrl(WebUrlHelper().addNoCacheParams(url))
    }

    override fun link(): String? = pathUrl

    override fun type(): Int = 2
}

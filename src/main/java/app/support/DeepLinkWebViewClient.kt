package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Links whose path matches [linkPattern] are handed to [onLinkClick] with the first captured group;
 * every other link is opened by an external activity.
 */
class DeepLinkWebViewClient(
    private val linkPattern: Regex,
    private val onLinkClick: ((String) -> Unit)?,
    private val context: Context,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url: String = request.url.toString()
        val path: String = request.url.path ?: ""

        // Only the path is matched. The pattern needs at least one capturing group, or get(1)
        // throws.
        val linkId: String? = linkPattern.find(path)?.groupValues?.get(1)

        if (linkId != null) {
            onLinkClick?.let {
                it(linkId)
                return true
            }
        }

        // Matching links with no callback also land here. Launch failures are swallowed, and
        // returning true means the WebView never loads a link itself.
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        return true
    }
}

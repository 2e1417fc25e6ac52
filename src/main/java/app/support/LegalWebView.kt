/*
 * The web view that shows legal and help pages (GET v1/pages/{slug}) inside the app: the view
 * factory and the page loader that htmlView in SettingsSheets.kt hands to AndroidView.
 */
package app.support

import android.content.Context
import android.webkit.WebView
import app.core.SessionManager

/**
 * A web view for server HTML: script stays off (the pages are text), the background is
 * transparent so the theme shows through, and links go through [DeepLinkWebViewClient], which hands
 * a link to another legal page ([linkPattern]'s first group, the slug) to [onLink] and opens every
 * other link outside the app.
 */
fun legalWebView(linkPattern: Regex, onLink: (String) -> Unit, context: Context): WebView =
    WebView(context).apply {
        settings.javaScriptEnabled = false
        setBackgroundColor(0)
        webViewClient = DeepLinkWebViewClient(linkPattern, onLink, context)
    }

/**
 * Shows [html] styled by [css]. The API's address is the base, so a relative link such as
 * "/legal/privacy" still has the path the link pattern looks for.
 */
fun showHtml(view: WebView, css: String, html: String) {
    val document = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
        "<style>" + css + "</style></head><body>" + html + "</body></html>"
    view.loadDataWithBaseURL(baseUrl(), document, "text/html", "utf-8", null)
}

/** Null before the session is built (a preview, say); the page then has no base. */
private fun baseUrl(): String? = runCatching { SessionManager.config.baseUrl }.getOrNull()

/*
 * What the test host plays of a device's web view engine, which Robolectric's WebView lacks: it
 * fetches the https page a web view is asked to load, with the headers given; a script (a
 * "javascript:" URL) that sets a field of the page's form gives that field its value, and one that
 * calls postOk() posts the form; each redirect goes to the web view's WebViewClient, as the engine
 * hands it on, and is followed unless the client takes it. No other script runs and nothing is
 * drawn. A test class that needs it names it in @Config(shadows = [WebViewEngineStandIn::class]),
 * starts the backend's TLS listener before the app (StandInHost.secureBackend) and turns Robolectric's
 * Conscrypt off (@ConscryptMode(OFF)): the pages come over the JDK's TLS, whose key-exchange groups
 * can't be set up while Conscrypt is the first security provider.
 */
package com.valvirex.velmedex

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class WebViewEngineStandIn : ShadowWebView() {

    @RealObject
    private lateinit var webView: WebView

    private var page: String? = null
    private var pageUrl: URL? = null
    /** The values scripts gave the page's fields, by the field's id. */
    private val values = mutableMapOf<String, String>()

    @Implementation
    public override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        super.loadUrl(url, additionalHttpHeaders)
        val script = url.trim()
        if (script.startsWith("javascript:")) {
            FIELD.findAll(script).forEach { values[it.groupValues[1]] = it.groupValues[2].replace(ESCAPE) { c -> unescape(c.groupValues[1]) } }
            if ("postOk()" in script) onMain { submit() }
        } else if (url.startsWith("https://")) {
            // The engine encodes what a URL may not hold as it is, such as the spaces of a scope.
            onMain { navigate(URL(url.replace(" ", "%20")), additionalHttpHeaders.orEmpty(), null) }
        }
    }

    /** The page's form, its fields' values as the page or the scripts gave them, posted to its action. */
    private fun submit() {
        val form = FORM.find(page ?: return) ?: return
        val body = INPUT.findAll(form.groupValues[2]).map { attributes(it.groupValues[1]) }.filter { "name" in it }.joinToString("&") {
            val value = values[it["id"]] ?: it["value"].orEmpty()
            URLEncoder.encode(it.getValue("name"), "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        }
        navigate(URL(pageUrl, attributes(form.groupValues[1])["action"].orEmpty()), emptyMap(), body)
    }

    private fun navigate(url: URL, headers: Map<String, String>, form: String?) {
        val connection = url.openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        headers.forEach(connection::setRequestProperty)
        if (form != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        val location = connection.getHeaderField("Location")
        if (connection.responseCode in 300..399 && location != null) {
            val target = URL(url, location)
            if (webViewClient?.shouldOverrideUrlLoading(webView, Redirect(Uri.parse(target.toString()))) != true) {
                navigate(target, emptyMap(), null)
            }
        } else {
            page = (connection.errorStream ?: connection.inputStream).bufferedReader().use { it.readText() }
            pageUrl = url
            values.clear()
        }
    }

    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private class Redirect(private val url: Uri) : WebResourceRequest {
        override fun getUrl(): Uri = url
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private companion object {
        val FIELD = Regex("""getElementById\("([^"]+)"\)\.value = '((?:[^'\\]|\\.)*)'""")
        val ESCAPE = Regex("""\\(.)""")
        val FORM = Regex("""<form\b([^>]*)>(.*?)</form>""", RegexOption.DOT_MATCHES_ALL)
        val INPUT = Regex("""<input\b([^>]*)>""")
        val ATTRIBUTE = Regex("""([\w-]+)="([^"]*)"""")

        fun attributes(tag: String) = ATTRIBUTE.findAll(tag).associate { it.groupValues[1] to it.groupValues[2] }

        fun unescape(char: String) = when (char) {
            "n" -> "\n"
            "r" -> "\r"
            else -> char
        }
    }
}

/*
 * Configures a WebView for a reward page and bridges it to a RewardWebViewViewModel.
 * attachAndInitWebView enables JavaScript, turns off file and content access, installs a page
 * client through FS.setWebViewClient and exposes SingleParameter to page scripts as
 * AndroidInterface. Page start and finish toggle the view model's loader, while messages posted by
 * the page are parsed as JSON events and routed to view model calls. A loaded event makes the
 * controller post the stored headers back into the page. attachViewModel must run before any page
 * event, and clearWebViewData wipes web storage, cookies and the WebView's caches.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.webView

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fullstory.FS
import com.valvirex.common.utils.cookies.CookiesRemover

import org.json.JSONObject

internal class RewardWebViewControllerImpl : RewardWebViewController {

    private lateinit var webView: WebView
    private lateinit var headers: Map<String, String>
    /**
     * The client and bridge read this without a check, so a page event before attachViewModel
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RewardWebViewViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun attachAndInitWebView(webView: WebView, headers: Map<String, String>) {
        this.headers = headers
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false

        WebView.setWebContentsDebuggingEnabled(false)

        FS.setWebViewClient(webView, RewardWebViewClient())

        // Page scripts reach the bridge as AndroidInterface.postMessage(...), and clearWebViewData
        // removes it under the same name.
        webView.addJavascriptInterface(SingleParameter(), ANDROID_INTERFACE)
        // Assigned last, so clearWebViewData does nothing unless this setup ran.
        this.webView = webView
    }

    override fun attachViewModel(viewModel: RewardWebViewViewModel) {
        this.viewModel = viewModel
    }

    override fun clearWebViewData() {
        // Skips all cleanup when no WebView was attached, because reading the lateinit field would
        // throw.
        if (::webView.isInitialized) {
            WebStorage.getInstance().deleteAllData()
            CookiesRemover.INSTANCE.removeCookiesWithoutCallback()

            webView.run {
                stopLoading()
                removeJavascriptInterface(ANDROID_INTERFACE)
                clearCache(true)
                clearHistory()
                clearSslPreferences()
                clearFormData()
            }
        }
    }

    // Logging is a no-op in this build.
    private fun log(message: String) {}

    /**
     * Shows the loader from page start until page finish; the error callbacks below do not touch
     * the loader.
     */
    inner class RewardWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewModel.isShowLoader(true)
        }

        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            viewModel.isShowLoader(false)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            log("onReceivedError error: $error")
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            log("onReceivedHttpError errorResponse: $errorResponse")
        }
    }

    inner class SingleParameter {
        @JavascriptInterface
        fun postMessage(message: String) {
            log("Post message received: $message")
            // Malformed JSON or a missing key throws here, and the catch drops it, so a bad
            // message never escapes the bridge call.
            try {
                val jsonObject = parseMessage(message)
                processEvent(jsonObject)
            } catch (e: Exception) {
                log("Error processing message: $message exception $e")
            }
        }

        private fun parseMessage(message: String): JSONObject {
            // A bare name such as loaded is wrapped as {"eventName":"loaded"}, so plain names and
            // full JSON objects follow the same path.
            val jsonString = if (!message.startsWith("{")) JSONObject().put(EVENT_NAME, message).toString() else message
            return JSONObject(jsonString)
        }

        private fun processEvent(jsonObject: JSONObject) {
            // Unknown event names match no branch and are ignored.
            when (jsonObject.getString(EVENT_NAME)) {
                LOADED -> sendDataToPage()
                SUCCESS -> viewModel.onSubmissionSuccess()
                ERROR -> viewModel.onError()
                ABORT -> viewModel.onAbort()
                CLOSE -> viewModel.onClose()
                URL_CLICKED -> {
                    // getString throws if targetUrl is absent, and the catch in postMessage
                    // swallows that error.
                    val targetUrl = jsonObject.getString(TARGET_URL)
                    viewModel.onUrlClick(targetUrl)
                }
            }
        }
    }

    // Posts the headers to the loaded page as a window message.
    internal fun sendDataToPage() {
        // With headers {"A":"1"}, the page receives {"dataForIframe":{"A":"1"}}, posted to its own
        // origin.
        val headersJson = JSONObject(headers).also {
            log("Headers to send: $it")
        }
        val data = JSONObject().apply {
            put(DATA_FOR_IFRAME, headersJson)
        }

        val script =
            """
        (function() {
            window.postMessage(${data}, location.origin);
        })();
        """.trimIndent()

        // Bridge methods run off the main thread, so the evaluation is posted to the WebView's
        // thread.
        webView.post {
            webView.evaluateJavascript(script, null)
        }
    }
}

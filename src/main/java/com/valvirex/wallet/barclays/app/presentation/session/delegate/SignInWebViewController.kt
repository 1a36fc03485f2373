/*
 * Hosts a sign-in page in a WebView and passes the page's events to SignInViewModel.
 * attachAndInitWebView configures the view, exposes the AndroidInterface bridge to page JavaScript
 * and installs a client that watches navigation. attachViewModel must also run before the page
 * sends messages or navigates, because both inner classes read the lateinit viewModel. Navigations
 * to https hosts whose second-to-last label is barclaysus stay in the view, and every other
 * navigation is handed to the view model as a callback. clearWebViewData wipes storage, cookies
 * and the bridge, and it depends on attachAndInitWebView having stored the view.
 */
package com.valvirex.wallet.barclays.app.presentation.session.delegate

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fullstory.FS
import com.valvirex.wallet.barclays.app.presentation.session.viewmodel.SignInViewModel
import com.valvirex.wallet.barclays.app.presentation.utils.CookiesRemover
import com.valvirex.wallet.barclays.framework.utils.VelmedexSecureWebView
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import org.json.JSONObject

/**
 * Page scripts reach the bridge under this name, and clearWebViewData removes it by the same name.
 */
private const val ANDROID_INTERFACE = "AndroidInterface"
private const val PARSE_ERROR_MESSAGE = "Value cannot be converted to JSONObject"
/**
 * Matched as a plain substring anywhere in the URL, not only in the path.
 */
private const val AUTHORIZE_ENDPOINT = "authorization"
private const val BARCLAYS_US_KEY = "barclaysus"
private const val EVENT_TYPE_KEY = "eventType"
private const val EVENT_TYPE_VALUE = "newTab"
private const val METADATA_KEY = "metadata"
private const val LINK_KEY = "link"

interface SignInWebViewController {

    fun attachAndInitWebView(webView: VelmedexSecureWebView)
    fun attachViewModel(viewModel: SignInViewModel)
    fun clearWebViewData()
}

class SignInWebViewControllerImpl : SignInWebViewController {

    /**
     * Reading this before attachViewModel throws UninitializedPropertyAccessException, including
     * from bridge or client callbacks.
     */
    private lateinit var viewModel: SignInViewModel
    private lateinit var webView: VelmedexSecureWebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun attachAndInitWebView(webView: VelmedexSecureWebView) {
        with(webView) {
            // Enables JavaScript for the sign-in page
            settings.javaScriptEnabled = true

            // Prevents WebView from accessing local file system
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false

            // Exposes the native AndroidInterface to the page's JavaScript
            addJavascriptInterface(AndroidInterface(), ANDROID_INTERFACE)
            // The navigation client is installed through FS rather than by calling
            // setWebViewClient directly.
            FS.setWebViewClient(webView, BarclaysSignInWebViewClient())
        }
        // Stored only after configuration; clearWebViewData fails if this method never ran.
        this.webView = webView
    }

    override fun attachViewModel(viewModel: SignInViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Clears WebView persistent data.
     * Steps:
     * 1 - Clear browser data via WebStorage and remove cookies
     * 2 - Remove JavaScript interface
     * 3 - Clear cache, form data, history and SSL preferences
     */
    override fun clearWebViewData() {
        WebStorage.getInstance().deleteAllData()
        CookiesRemover.INSTANCE.removeCookiesWithoutCallback()
        webView.removeJavascriptInterface(ANDROID_INTERFACE)

        with(webView) {
            // Clears the resource cache. Passing true as a parameter also clears the disk files.
            clearCache(true)
            // Clears any saved form data for auto-completion.
            clearFormData()
            // Tells this WebView to forget about all of its history, but does not forget about loaded resources
            clearHistory()
            // Clears the stored decisions to proceed through SSL certificate errors.
            clearSslPreferences()
        }
    }

    inner class AndroidInterface {

        @JavascriptInterface
        @Suppress("TooGenericExceptionCaught")
        fun postMessage(message: String) {
            // Invalid JSON, missing keys and exceptions from the view model all land here, so the
            // message is logged and dropped.
            try {
                executePayload(JSONObject(message))
            } catch (e: Exception) {
                LogInstrumentation.e(SignInWebViewController::class.java.name, PARSE_ERROR_MESSAGE)
            }
        }

        private fun executePayload(payload: JSONObject) {
            if (payload.has(EVENT_TYPE_KEY)) {
                // The value is untyped, so only a string equal to newTab passes the equals check
                // below.
                val eventType = payload[EVENT_TYPE_KEY]
                if (eventType.equals(EVENT_TYPE_VALUE)) {
                    // Indexing a missing metadata key throws JSONException, which postMessage
                    // catches. For {"eventType":"newTab","metadata":{"link":"x"}}, onLinkClicked
                    // receives "x".
                    val metadata = payload[METADATA_KEY] as? JSONObject
                    metadata?.get(LINK_KEY)?.toString()?.let { uri ->
                        viewModel.onLinkClicked(uri)
                    }
                }
            }
        }
    }

    inner class BarclaysSignInWebViewClient : WebViewClient() {

        /**
         * Shows the loader only for pages whose URL contains the authorization substring.
         * onPageFinished hides it under the same test.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            url?.let {
                if (url.contains(AUTHORIZE_ENDPOINT)) {
                    viewModel.showLoader()
                }
            }
        }

        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            if (url.contains(AUTHORIZE_ENDPOINT)) {
                viewModel.hideLoader()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            val url = uri.toString()
            if (isBarclaysUri(uri)) {
                FS.trackWebView(view)
                // The client loads the URL itself and returns true, so the system never opens it.
                view.loadUrl(url)
            } else {
                // These URLs are never loaded in the view; the view model alone decides what
                // happens next.
                viewModel.onCallbackReceived(request.url)
            }
            // Return true to avoid Android system interpretation of the URL
            return true
        }

        private fun isBarclaysUri(uri: Uri): Boolean {
            // A URI without a host is rejected before the scheme is checked.
            val host = uri.host?.lowercase() ?: return false
            val labels = host.split('.')
            // For secure.barclaysus.com the labels are [secure, barclaysus, com], so it matches.
            // barclaysus.other.com fails because its second-to-last label is other.
            return uri.scheme.equals("https", ignoreCase = true) &&
                labels.size >= 2 && labels[labels.size - 2] == BARCLAYS_US_KEY
        }
    }
}

/*
 * Configures a VelmedexSecureWebView for sign-in and routes its events to SignInViewModel.
 * setupWebView turns JavaScript on with file and content access off, registers JsBridge as
 * "AndroidInterface" and installs AuthWebViewClient through FS. setViewModel must also run before
 * pages load or scripts post messages, because both inner classes read the lateinit viewModel.
 * Navigations stay in the view only for https hosts whose second-to-last label is examplebank,
 * while other URLs and script-posted newTab links go to the view model. clearSession wipes
 * storage, cookies and view state, detaches the bridge, and needs setupWebView to have run first.
 */
package app.auth.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import viewmodel.SignInViewModel
import app.ui.common.CookieManagerWrapper
import com.fullstory.FS
import com.valvirex.wallet.barclays.framework.utils.VelmedexSecureWebView
import org.json.JSONObject

class AuthWebController : AuthWebControl {
    private lateinit var webView: VelmedexSecureWebView
    private lateinit var viewModel: SignInViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebView(webView: VelmedexSecureWebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        webView.addJavascriptInterface(JsBridge(), "AndroidInterface")
        FS.setWebViewClient(webView, AuthWebViewClient())
        this.webView = webView
    }

    override fun setViewModel(viewModel: SignInViewModel) {
        this.viewModel = viewModel
    }

    override fun clearSession() {
        WebStorage.getInstance().deleteAllData()
        CookieManagerWrapper.getInstance().clearCookies()
        webView.removeJavascriptInterface("AndroidInterface")
        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
        webView.clearSslPreferences()
    }

    inner class JsBridge() {
        private fun handleEvent(payload: JSONObject) {
            // A missing "metadata" or "link" key makes JSONObject.get throw; postMessage catches
            // that and logs it the same way as a parse error.
            if (payload.has("eventType") && payload["eventType"] == "newTab") {
                val metadata = payload["metadata"] as? JSONObject
                metadata?.get("link")?.let { link ->
                    viewModel.postNavigationUrl(link.toString())
                }
            }
        }

        @JavascriptInterface
        fun postMessage(message: String) {
            try {
                val payload = JSONObject(message)
                handleEvent(payload)
            } catch (e: Exception) {
                FS.log_e(AuthWebControl::class.java.name, "Value cannot be converted to JSONObject")
            }
        }
    }

    inner class AuthWebViewClient : WebViewClient() {
        /**
         * Always returns true, so the view never follows a link on its own: matching hosts are
         * loaded explicitly and every other URL is handed to the view model.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (isBankHost(request.url)) {
                FS.trackWebView(view)
                view.loadUrl(url)
            } else {
                viewModel.handleRedirect(request.url)
            }
            return true
        }

        private fun isBankHost(uri: Uri): Boolean {
            if (uri.scheme != "https") return false
            val labels = uri.host?.lowercase()?.split('.') ?: return false
            // For example, login.examplebank.com splits to [login, examplebank, com] and passes,
            // while examplebank.co.uk fails because its second-to-last label is co.
            return labels.size >= 2 && labels[labels.size - 2] == "examplebank"
        }

        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            if (url.contains("authorization")) {
                viewModel.hideLoading()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            url?.let {if (url.contains("authorization")) viewModel.showLoading()}
        }
    }
}

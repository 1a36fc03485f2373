/*
 * Configures a sign-in WebView and connects it to a SignInViewModel in both directions. Page
 * scripts call registered bridge objects, which forward to the view model. A WebViewClient turns
 * page loads into loading and dialog updates and catches the sign-in callback redirect.
 * setupWebView must run before the script, cookie and session methods, and setViewModel must run
 * before any page event or bridge call arrives, since both targets are lateinit. clearSession
 * wipes web storage, cookies, caches and history and unregisters the bridges.
 */
package app.login

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cookies.WebCookieManager
import com.fullstory.FS
import com.valvirex.velmedex.framework.utils.VelmedexSecureWebView
import signin2.SignInViewModel

/**
 * Sets up the sign-in WebView, registers its JavaScript bridges and
 * forwards page events to the view model.
 */
class LoginWebViewController() {

    private lateinit var webView: VelmedexSecureWebView
    private lateinit var viewModel: SignInViewModel

    private val authCookie = "i-prlb=e; path=/; secure"

    /**
     * Run on the ping page: reads the first title element and reports its text through
     * errorFoundInterface when it contains "Access Denied" or "Page Expired".
     */
    private val titleCheckScript = """
        var titleElement = document.getElementsByTagName("title")[0];
        var titleContent = titleElement.textContent || titleElement.innerText;

        if (titleContent.includes("Access Denied") || titleContent.includes("Page Expired")) {
            window.errorFoundInterface.isErrorFound(titleContent);
        }
    """

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(
        webView: VelmedexSecureWebView,
        secureErrorListener: VelmedexSecureWebView.SecurityErrorListener
    ) {
        webView.setOnSecurityErrorListener(secureErrorListener)
        // Scripts must be enabled for the bridges to work; file and content URL access stays off.
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        FS.setWebViewClient(webView, AuthWebViewClient())

        // Each object is exposed to page scripts as window.<name>; the page calls postMessage on
        // it, and the call reaches the Kotlin method on a WebView background thread, not the main
        // thread.
        webView.addJavascriptInterface(PostFormBridge(), "postForm")
        webView.addJavascriptInterface(ForgotPasswordBridge(), "forgotPassword")
        webView.addJavascriptInterface(TermsBridge(), "termsAndConditions")
        webView.addJavascriptInterface(PrivacyPolicyBridge(), "privacyPolicy")
        webView.addJavascriptInterface(AuthErrorBridge(), "authError")
        webView.addJavascriptInterface(LoginErrorBridge(), "loginError")
        webView.addJavascriptInterface(ServerErrorBridge(), "serverError")
        webView.addJavascriptInterface(ErrorFoundBridge(), "errorFoundInterface")

        // Stored last; the methods that use webView fail until this has run.
        this.webView = webView
    }

    fun setViewModel(viewModel: SignInViewModel) {
        this.viewModel = viewModel
    }

    fun clearSession() {
        // WebStorage here is process-wide, so stored site data is cleared for every WebView in the
        // app, not only this one.
        WebStorage.getInstance().deleteAllData()
        WebCookieManager.getInstance().clearCookies()

        webView.removeJavascriptInterface("postForm")
        webView.removeJavascriptInterface("forgotPassword")
        webView.removeJavascriptInterface("termsAndConditions")
        webView.removeJavascriptInterface("privacyPolicy")
        webView.removeJavascriptInterface("authError")
        webView.removeJavascriptInterface("loginError")
        webView.removeJavascriptInterface("serverError")

        // Passing true also removes cached files on disk, not only those in memory.
        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
        webView.clearSslPreferences()
    }

    fun fillGuestCredentials(username: String) {
        // Runs the guest-fill script with the username paired with an empty second value.
        webView.loadScript(
            VelmedexSecureWebView.JavaScriptIds.FILL_GUEST_CREDENTIALS.id,
            Pair(
                username,
                ""
            )
        )
    }

    fun setAuthCookie(baseUrl: String) {
        // Sets the fixed cookie string for baseUrl in the app-wide cookie store that WebViews
        // share.
        CookieManager.getInstance().setCookie(baseUrl, authCookie)
    }

    fun submitSignIn() {
        webView.loadScript(
            VelmedexSecureWebView.JavaScriptIds.SUBMIT_SIGN_IN.id,
            null
        )
    }

    /**
     * Bridges forward calls to the view model; PostFormBridge, AuthErrorBridge and
     * ErrorFoundBridge pass their string on, while the other four ignore it and act as plain
     * signals.
     */
    inner class PostFormBridge {
        @JavascriptInterface
        fun postMessage(message: String) = viewModel.onPostFormReceived(message)
    }

    inner class ForgotPasswordBridge {
        @JavascriptInterface
        fun postMessage(message: String) = viewModel.onForgotPasswordClicked()
    }

    inner class TermsBridge {
        @JavascriptInterface
        fun postMessage(message: String) = viewModel.onTermsAndConditionsClicked()
    }

    inner class PrivacyPolicyBridge {
        @JavascriptInterface
        fun postMessage(message: String) = viewModel.onPrivacyPolicyClicked()
    }

    inner class AuthErrorBridge {
        @JavascriptInterface
        fun postMessage(error: String) = viewModel.onAuthError(error)
    }

    inner class LoginErrorBridge {
        @JavascriptInterface
        fun postMessage(error: String) = viewModel.showLoginError()
    }

    inner class ServerErrorBridge {
        @JavascriptInterface
        fun postMessage(error: String) = viewModel.onServerError()
    }

    inner class ErrorFoundBridge {
        /**
         * Named isErrorFound to match the call made by titleCheckScript.
         */
        @JavascriptInterface
        fun isErrorFound(error: String) {
            viewModel.onLoginError(error)
        }
    }

    inner class AuthWebViewClient : WebViewClient() {

        /**
         * Substring match, so the callback address counts wherever it appears in the URL.
         */
        private fun isAuthCallback(url: String?) =
            url?.contains("https://shop.example/nativeapps/authorization/cb") == true

        private fun isAuthPing(url: String?) =
            url?.contains("authorization.ping") == true

        /**
         * The loading indicator appears only for authorize pages; the dialog is hidden at every
         * page start and shown again in onPageFinished.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            url?.let {
                if (it.contains("/authorize?")) viewModel.showLoading()
            }
            viewModel.hideDialog()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Authorize pages finish by calling checkExistingUser and startRefreshSessionTimer and
            // hiding the loader; ping pages get the title check instead.
            when {
                url.contains("/authorize?") -> {
                    viewModel.checkExistingUser()
                    viewModel.startRefreshSessionTimer()
                    viewModel.hideLoading()
                }
                isAuthPing(url) -> {
                    view.evaluateJavascript(
                        titleCheckScript,
                        null
                    )
                }
            }
            viewModel.showDialog()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean {
            // Returning true stops the WebView from loading the callback; the view model receives
            // its Uri instead.
            return if (isAuthCallback(request.url.toString())) {
                viewModel.onSignInRedirect(request.url)
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}

/*
 * Drives the embedded sign-in page: it configures a secure WebView, injects credential and submit
 * scripts, and relays page events to SignInViewModel. Setup registers a WebViewClient and several
 * JavaScript bridges. Page scripts call the bridges and page loads reach the client, and both
 * forward into the view model. attachAndInitWebView and attachViewModel must run before anything
 * else, since both fields are lateinit. clearWebViewData wipes storage, cookies and caches and
 * detaches the bridges.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.delegate

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView

import com.fullstory.FS
import com.valvirex.velmedex.framework.utils.VelmedexSecureWebView
import com.valvirex.velmedex.presentation.session.profile.signin.SignInViewModel
import com.valvirex.common.utils.cookies.CookiesRemover

class SignInWebViewControllerImpl : SignInWebViewController {

  /**
   * Any method or callback that reads these before attachAndInitWebView and attachViewModel have
   * run throws UninitializedPropertyAccessException.
   */
  private lateinit var webView: VelmedexSecureWebView
  private lateinit var viewModel: SignInViewModel

  /**
   * Resolves to "i-prlb=e; path=/; secure", so the cookie covers every path of the host and is
   * sent only over HTTPS.
   */
  private val cookie = "i-prlb=e; $COOKIE_PATH; $COOKIE_SECURE"
  /**
   * Runs on ping pages. It reads the first title element and calls isErrorFound on the bridge
   * registered under ERROR_FOUND when the text contains either phrase; that name must match the
   * one given to addJavascriptInterface.
   */
  private val lookForErrorInTitleHtmlJs =
    """
        var titleElement = document.getElementsByTagName("title")[0];
        var titleContent = titleElement.textContent || titleElement.innerText;

        if (titleContent.includes("$ACCESS_DENIED") || titleContent.includes("$PAGE_EXPIRED")) {
            window.$ERROR_FOUND.isErrorFound(titleContent);
        }
    """

  override fun attachAndInitWebView(
    webView: VelmedexSecureWebView,
    secureErrorListener: VelmedexSecureWebView.SecurityErrorListener
  ) {
    webView.also {
      it.setOnSecurityErrorListener(secureErrorListener)
      // JavaScript is switched on for the injected scripts and bridges, while file and content
      // access are all switched off.
      it.settings.let { settings ->
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
      }
      // Installs the inner WebViewClient through FS rather than by calling setWebViewClient
      // directly.
      FS.setWebViewClient(it, WebViewClient())
      // Each bridge appears to page script as window.<name>, and its postMessage is called there;
      // ERROR_FOUND exposes isErrorFound instead.
      it.addJavascriptInterface(PostFormInterface(), POST_FORM)
      it.addJavascriptInterface(ForgotPasswordInterface(), FORGOT_PASSWORD)
      it.addJavascriptInterface(TermsAndConditionsClickInterface(), TERMS_AND_CONDITIONS)
      it.addJavascriptInterface(PrivacyPolicyClickInterface(), PRIVACY_POLICY)
      it.addJavascriptInterface(AuthErrorInterface(), AUTH_ERROR)
      it.addJavascriptInterface(LoginErrorInterface(), LOGIN_ERROR)
      it.addJavascriptInterface(ServerErrorInterface(), SERVER_ERROR)
      it.addJavascriptInterface(ErrorFoundInterface(), ERROR_FOUND)

      this.webView = it
    }
  }

  override fun attachViewModel(viewModel: SignInViewModel) {
    this.viewModel = viewModel
  }

  override fun fillAuthenticatedCredentials(username: String, password: String) {
    // Delegates to loadJavaScript with the FILL_CREDENTIALS script id and the username and
    // password as an argument pair.
    webView.loadScript(
      id = VelmedexSecureWebView.JavaScriptIds.FILL_CREDENTIALS.id,
      parameters = Pair(username, password)
    )
  }

  override fun fillGuestCredentials(username: String) {
    // Reuses the pair shape with an empty string in the password slot.
    webView.loadScript(
      id = VelmedexSecureWebView.JavaScriptIds.FILL_GUEST_CREDENTIALS.id,
      parameters = Pair(username, "")
    )
  }

  override fun submitSignIn() {
    // Passes no arguments; the script id alone selects the submit action.
    webView.loadScript(
      id = VelmedexSecureWebView.JavaScriptIds.SUBMIT_SIGN_IN.id,
      parameters = null
    )
  }

  override fun setIprlCookieToUrl(baseUrl: String) {
    val cookieManager = CookieManager.getInstance()
    // Sets the cookie only for baseUrl through the app-wide CookieManager, so it survives until
    // cookies are cleared.
    cookieManager.setCookie(baseUrl, cookie)
  }

  override fun clearWebViewData() {
    // WebStorage deletion covers every WebView in the app, not only this one.
    WebStorage.getInstance().deleteAllData()
    CookiesRemover.INSTANCE.removeCookiesWithoutCallback()
    // Needs attachAndInitWebView to have run first, because webView is lateinit.
    webView.also {
      it.removeJavascriptInterface(POST_FORM)
      it.removeJavascriptInterface(FORGOT_PASSWORD)
      it.removeJavascriptInterface(TERMS_AND_CONDITIONS)
      it.removeJavascriptInterface(PRIVACY_POLICY)
      it.removeJavascriptInterface(AUTH_ERROR)
      it.removeJavascriptInterface(LOGIN_ERROR)
      it.removeJavascriptInterface(SERVER_ERROR)
      it.removeJavascriptInterface(ERROR_FOUND)
      // Passing true also removes the disk cache files, not only the in-memory cache.
      it.clearCache(true)
      it.clearFormData()
      it.clearHistory()
      it.clearSslPreferences()
    }
  }

  // Useful to detect the POST call
  inner class PostFormInterface {
    /**
     * Bridge methods are called from page script on a WebView background thread, not the main
     * thread; the message text is ignored here.
     */
    @JavascriptInterface
    fun postMessage(message: String) = viewModel.onPostFormReceived()
  }

  inner class WebViewClient : android.webkit.WebViewClient() {
    /**
     * Returning true stops the WebView from loading the callback URL and hands it to the view
     * model; other URLs get the default handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest) =
      if (isReturnUrlContainedInString(request.url.toString())) {
        viewModel.onCallbackReceived(request.url)
        true
      } else {
        super.shouldOverrideUrlLoading(view, request)
      }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
      super.onPageStarted(view, url, favicon)
      // The loader is shown only for authorize pages, while onPageStartedLoading fires for every
      // page.
      if (url?.contains(AUTHORIZE_ENDPOINT) == true) {
        viewModel.showLoader()
      }
      viewModel.onPageStartedLoading()
    }

    override fun onPageFinished(webView: WebView, url: String) {
      super.onPageFinished(webView, url)
      when {
        // when takes the first match, so an authorize URL that also contains the ping path runs
        // only this branch; it checks for an existing user, starts the refresh timer and hides the
        // loader shown in onPageStarted.
        url.contains(AUTHORIZE_ENDPOINT) -> {
          viewModel.checkExistingUser()
          viewModel.startRefreshSessionTimer()
          viewModel.hideLoader()
        }
        // The title scan reports back asynchronously through ErrorFoundInterface, not through the
        // null result callback.
        url.isPingPathContainedInString() -> webView.evaluateJavascript(lookForErrorInTitleHtmlJs, null)
      }
      // Runs for every finished page, whichever branch matched, or if none did.
      viewModel.onPageFinishedLoading()
    }

    /**
     * A null receiver yields false.
     */
    private fun String?.isPingPathContainedInString(): Boolean = this?.contains(PING_PATH) == true

    /**
     * This is a substring test, so the callback address matches anywhere in the URL, with any
     * query attached.
     */
    private fun isReturnUrlContainedInString(string: String?) =
      string?.contains("https://shop.example/nativeapps/authorization/cb") == true
  }

  // Authentication error
  inner class AuthErrorInterface {
    /**
     * The raw error string goes to the view model, whereas the login and server bridges drop their
     * text.
     */
    @JavascriptInterface
    fun postMessage(error: String) = viewModel.onAuthError(error)
  }

  // Login error
  inner class LoginErrorInterface {
    @JavascriptInterface
    fun postMessage(error: String) = viewModel.onLoginError()
  }

  // Server error
  inner class ServerErrorInterface {
    @JavascriptInterface
    fun postMessage(error: String) = viewModel.onServerError()
  }

  inner class ErrorFoundInterface {
    @JavascriptInterface
    fun isErrorFound(error: String) {
      // Unlike LoginErrorInterface, this passes the page title text on as the message.
      viewModel.onLoginError(error)
    }
  }

  // Click on Forgot password
  inner class ForgotPasswordInterface {
    @JavascriptInterface
    fun postMessage(message: String) = viewModel.onForgotPasswordClicked()
  }

  // Click on Terms and Conditions link
  inner class TermsAndConditionsClickInterface {
    @JavascriptInterface
    fun postMessage(message: String) = viewModel.onTermsAndConditionsClicked()
  }

  // Click on Privacy Policy link
  inner class PrivacyPolicyClickInterface {
    @JavascriptInterface
    fun postMessage(message: String) = viewModel.onPrivacyPolicyClicked()
  }
}

/**
 * The ping-page script looks for these title phrases; JavaScript includes is case-sensitive.
 */
private const val ACCESS_DENIED = "Access Denied"

/**
 * This substring marks authorization pages in both onPageStarted and onPageFinished.
 */
private const val AUTHORIZE_ENDPOINT = "/authorize?"

private const val AUTH_ERROR = "authError"

private const val COOKIE_PATH = "path=/"

private const val COOKIE_SECURE = "secure"

private const val ERROR_FOUND = "errorFoundInterface"

private const val FORGOT_PASSWORD = "forgotPassword"

private const val LOGIN_ERROR = "loginError"

private const val PAGE_EXPIRED = "Page Expired"

/**
 * A page whose URL contains this gets the title error scan when it finishes loading.
 */
private const val PING_PATH = "authorization.ping"

private const val POST_FORM = "postForm"

private const val PRIVACY_POLICY = "privacyPolicy"

private const val SERVER_ERROR = "serverError"

private const val TERMS_AND_CONDITIONS = "termsAndConditions"

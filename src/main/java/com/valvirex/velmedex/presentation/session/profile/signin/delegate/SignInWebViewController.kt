/*
 * Declares the bridge between the sign-in view model and a secure WebView: setup, filling and
 * submitting credentials, a cookie for a base URL, and teardown of stored web data.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.delegate

import com.valvirex.velmedex.framework.utils.VelmedexSecureWebView
import com.valvirex.velmedex.presentation.session.profile.signin.SignInViewModel

interface SignInWebViewController {
  fun attachAndInitWebView(
    webView: VelmedexSecureWebView,
    secureErrorListener: VelmedexSecureWebView.SecurityErrorListener
  )

  fun attachViewModel(viewModel: SignInViewModel)
  fun fillAuthenticatedCredentials(username: String, password: String)
  fun fillGuestCredentials(username: String)
  fun submitSignIn()
  fun setIprlCookieToUrl(baseUrl: String)
  fun clearWebViewData()
}

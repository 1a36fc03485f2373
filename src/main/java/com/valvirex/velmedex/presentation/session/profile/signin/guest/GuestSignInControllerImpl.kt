/*
 * Runs guest sign-in in a VelmedexSecureWebView that it creates itself. Initialization builds the
 * web view, hands it and the view model to a SignInWebViewControllerImpl delegate, and then asks
 * the view model for the sign-in URL. onLoadUrl clears cookies, sets the IPRL cookie for the
 * environment base URL and loads the page. submitCredentialsToWebView fills in the email and
 * submits it. Every SignInWebViewController method simply forwards to the delegate. The lateinit
 * fields are set only when initialization gets a context, so initialization must succeed before
 * any other method is called.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import android.content.Context
import com.fullstory.FS
import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrl
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.framework.utils.VelmedexSecureWebView
import com.valvirex.velmedex.presentation.session.profile.signin.SignInViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.delegate.SignInWebViewController
import com.valvirex.velmedex.presentation.session.profile.signin.delegate.SignInWebViewControllerImpl
import com.valvirex.wallet.barclays.app.presentation.utils.CookiesRemover
import java.lang.ref.WeakReference

class GuestSignInControllerImpl :
    GuestSignInController, VelmedexSecureWebView.SecurityErrorListener, SignInWebViewController {

    private lateinit var signInViewModel: SignInViewModel
    private lateinit var environmentManager: EnvironmentManager
    private lateinit var velmedexSecureWebView: VelmedexSecureWebView
    /**
     * Holds the real web view logic; the overrides below forward to it one for one.
     */
    private val signInWebViewControllerDelegate = SignInWebViewControllerImpl()

    override fun initGuestSignInController(context: Context, signInViewModel: SignInViewModel,
                                           environmentManager: EnvironmentManager) {
        val contextRef = WeakReference(context).get()

        if (contextRef != null) {
            velmedexSecureWebView = VelmedexSecureWebView(contextRef)

            this.signInViewModel = signInViewModel
            this.environmentManager = environmentManager

            // Passes this object as the security error listener, so onSecurityError from the web
            // view reaches the view model.
            attachAndInitWebView(velmedexSecureWebView, this)
            attachViewModel(signInViewModel)
            // The URL is requested last, after the web view and view model are wired into the
            // delegate.
            signInViewModel.retrieveSignInUrl()
        }
    }

    override fun onLoadUrl(signInUrl: SignInUrl) {
        // Clear existing cookies first, then set the IPRL cookie and load the sign-in page
        CookiesRemover.INSTANCE.removeCookiesAndExecuteCallback {
            setIprlCookieToUrl(environmentManager.baseUrl)
            // Registers the web view with FullStory tracking before the page is loaded.
            FS.trackWebView(velmedexSecureWebView)
            // The headers carried in SignInUrl are sent along with the page request.
            velmedexSecureWebView.loadUrl(signInUrl.url, signInUrl.headers)
        }
    }

    override fun onSecurityError() {
        signInViewModel.onSecurityError()
    }

    override fun attachAndInitWebView(webView: VelmedexSecureWebView, secureErrorListener: VelmedexSecureWebView.SecurityErrorListener) {
        signInWebViewControllerDelegate.attachAndInitWebView(webView, secureErrorListener)
    }

    override fun clearWebViewData() {
        signInWebViewControllerDelegate.clearWebViewData()
    }

    override fun fillGuestCredentials(username: String) {
        signInWebViewControllerDelegate.fillGuestCredentials(username)
    }

    override fun fillAuthenticatedCredentials(username: String, password: String) {
        signInWebViewControllerDelegate.fillAuthenticatedCredentials(username, password)
    }

    override fun submitSignIn() {
        signInWebViewControllerDelegate.submitSignIn()
    }

    override fun attachViewModel(viewModel: SignInViewModel) {
        signInWebViewControllerDelegate.attachViewModel(viewModel)
    }

    override fun setIprlCookieToUrl(baseUrl: String) {
        signInWebViewControllerDelegate.setIprlCookieToUrl(baseUrl)
    }

    override fun submitCredentialsToWebView(email: String) {
        // Blank or whitespace-only input such as "  " does nothing. Otherwise the email is filled
        // in before the submit is triggered.
        if (email.isNotBlank()) {
            fillGuestCredentials(email)
            submitSignIn()
        }
    }
}

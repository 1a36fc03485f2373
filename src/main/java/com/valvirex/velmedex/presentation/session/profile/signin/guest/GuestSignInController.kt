/*
 * Contract for a guest sign-in through a web view: initialize it with a view model and
 * environment, then load a sign-in URL and submit an email into the page.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import android.content.Context
import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrl
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.presentation.session.profile.signin.SignInViewModel

interface GuestSignInController {
    fun initGuestSignInController(context: Context, signInViewModel: SignInViewModel,
                                  environmentManager: EnvironmentManager)
    fun onLoadUrl(signInUrl: SignInUrl)
    fun submitCredentialsToWebView(email: String)
}

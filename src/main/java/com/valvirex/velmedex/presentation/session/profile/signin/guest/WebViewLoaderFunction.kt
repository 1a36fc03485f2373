/*
 * Forwards each loader visibility flag to GuestWebViewSignInFragment.onDisplayLoader.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

class WebViewLoaderFunction(private val fragment: GuestWebViewSignInFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.onDisplayLoader(p1)
    }
}

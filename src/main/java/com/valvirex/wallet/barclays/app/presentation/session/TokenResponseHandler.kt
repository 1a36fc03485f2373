/*
 * Passes each boolean token result to the sign-in fragment's handleTokenResponse.
 */
package com.valvirex.wallet.barclays.app.presentation.session

class TokenResponseHandler(private val fragment: SignInFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.handleTokenResponse(value)
    }
}

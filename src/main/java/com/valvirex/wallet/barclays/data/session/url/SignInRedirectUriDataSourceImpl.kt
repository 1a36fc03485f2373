/*
 * Stand-in for the redirect URI registered with the card issuer's sign-in, which can't be had: a
 * made-up constant. The sign-in web view hands every navigation off the issuer's hosts, this one
 * among them, to SignInViewModel.onCallbackReceived.
 */
package com.valvirex.wallet.barclays.data.session.url

private const val STAND_IN_REDIRECT_URI = "https://app.shop.example/barclays/signin/callback"

class SignInRedirectUriDataSourceImpl : SignInRedirectUriDataSource {

    override val redirectUri: String = STAND_IN_REDIRECT_URI
}

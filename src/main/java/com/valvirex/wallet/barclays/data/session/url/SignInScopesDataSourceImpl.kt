/*
 * Stand-in for the scopes asked of the card issuer's sign-in, which can't be had: a made-up
 * constant, URL-encoded for the sign-in URL and plain for the token exchange.
 */
package com.valvirex.wallet.barclays.data.session.url

import android.net.Uri

private const val STAND_IN_SCOPES = "openid profile cards"

class SignInScopesDataSourceImpl : SignInScopesDataSource {

    override val scopesEncoded: String = Uri.encode(STAND_IN_SCOPES)

    override val scopesUnencoded: String = STAND_IN_SCOPES
}

/*
 * Declares a read-only redirect URI for sign-in.
 */
package com.valvirex.wallet.barclays.data.session.url

interface SignInRedirectUriDataSource {
  val redirectUri: String
}

/*
 * Declares a read-only client ID for sign-in.
 */
package com.valvirex.wallet.barclays.data.session.url

interface SignInClientIdDataSource {
  val clientId: String
}

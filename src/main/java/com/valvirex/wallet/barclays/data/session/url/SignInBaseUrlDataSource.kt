/*
 * Declares a read-only base URL for sign-in.
 */
package com.valvirex.wallet.barclays.data.session.url

interface SignInBaseUrlDataSource {
  val baseUrl: String
}

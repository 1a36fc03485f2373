/*
 * Declares a read-only product value for sign-in.
 */
package com.valvirex.wallet.barclays.data.session.url

interface SignInProductDataSource {
  val product: String
}

/*
 * Declares sign-in scopes in both encoded and unencoded form.
 */
package com.valvirex.wallet.barclays.data.session.url

interface SignInScopesDataSource {
  val scopesEncoded: String
  val scopesUnencoded: String
}

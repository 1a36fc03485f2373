/*
 * Defines the two OAuth grant type strings, for authorization code and refresh token exchanges.
 */
package com.valvirex.wallet.authentication.domain.token

private const val GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code"
private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"

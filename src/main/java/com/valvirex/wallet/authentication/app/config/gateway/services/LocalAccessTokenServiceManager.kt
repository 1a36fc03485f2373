/*
 * Reads the stored tokens, token type, code verifier and authorization header as strings, and
 * clears the tokens. init with a context must come first.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

import android.content.Context

interface LocalAccessTokenServiceManager {
    fun init(context: Context)
    //  get tokens
    fun getLocalAccessToken(): String
    fun getRefreshToken(): String
    fun getTokenType(): String
    fun getCodeVerifier(): String
    fun getAuthorizationHeader(): String

    //  remove token
    fun removeTokens()
}

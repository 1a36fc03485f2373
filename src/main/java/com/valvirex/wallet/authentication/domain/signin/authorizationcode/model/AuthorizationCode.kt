/*
 * Pairs an authorization code with its state string; neither may be null.
 */
package com.valvirex.wallet.authentication.domain.signin.authorizationcode.model

import androidx.annotation.Keep

@Keep
data class AuthorizationCode(
    val code: String,
    val state: String
)

/*
 * Request body carrying the single token to revoke at sign-out.
 */
package com.valvirex.wallet.barclays.framework.session.signout.model

import androidx.annotation.Keep

@Keep
data class RevokeTokenRequestBody(
    val token: String,
)

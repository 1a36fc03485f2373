/*
 * Request payload with a single sri string; @Keep stops shrinking from renaming it.
 */
package com.valvirex.wallet.authentication.data.signin.logout

import androidx.annotation.Keep

@Keep
data class RevokeSessionsRequest(
    val sri: String
)

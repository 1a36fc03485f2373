/*
 * @Keep-annotated value holder that pairs a username with a password string.
 */
package com.valvirex.wallet.authentication.domain.flow.model

import androidx.annotation.Keep

@Keep
data class FlowRequest(
    val username: String,
    val password: String
)

/*
 * @Keep-annotated holder of an id and a username, nested inside PingResultInfo.
 */
package com.valvirex.wallet.authentication.domain.model

import androidx.annotation.Keep

@Keep
data class User(
    val id: String,
    val username: String
)

/*
 * Pairs a status code with its description text, both as strings.
 */
package com.valvirex.wallet.authentication.framework.tmx

import androidx.annotation.Keep

@Keep
data class TMXStatus(
    val code: String,
    val desc: String
)

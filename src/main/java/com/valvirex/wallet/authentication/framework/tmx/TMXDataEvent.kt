/*
 * Describes one event by ordinal, name and description, all stored as strings.
 */
package com.valvirex.wallet.authentication.framework.tmx

import androidx.annotation.Keep

@Keep
data class TMXDataEvent(
    val ordinal: String,
    val name: String,
    val description: String
)

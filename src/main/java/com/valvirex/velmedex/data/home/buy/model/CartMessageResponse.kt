/*
 * Immutable pair of a message type and its text, both non-null strings.
 */
package com.valvirex.velmedex.data.home.buy.model

data class CartMessageResponse(
    val type: String,
    val message: String
)

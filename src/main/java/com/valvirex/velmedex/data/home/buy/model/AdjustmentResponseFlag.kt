/*
 * Holds one adjustment flag as four required, non-null strings.
 */
package com.valvirex.velmedex.data.home.buy.model

data class AdjustmentResponseFlag(
    val type: String,
    val name: String,
    val code: String,
    val message: String
)

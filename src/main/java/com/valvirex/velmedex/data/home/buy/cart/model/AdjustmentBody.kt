/*
 * Request body pairing an adjustment code with useFlags, defaulting to true.
 */
package com.valvirex.velmedex.data.home.buy.cart.model

data class AdjustmentBody(val code: String, val useFlags: Boolean = true)

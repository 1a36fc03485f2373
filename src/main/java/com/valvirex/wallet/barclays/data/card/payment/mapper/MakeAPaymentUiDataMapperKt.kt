/*
 * Holds the line-spacing multiplier used by the disclaimer styling.
 */
package com.valvirex.wallet.barclays.data.card.payment.mapper

internal const val MULTIPLIER = 1f

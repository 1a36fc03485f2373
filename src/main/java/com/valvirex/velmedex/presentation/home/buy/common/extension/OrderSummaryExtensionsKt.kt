/*
 * Formats order-summary amounts as dollar strings, returning null for a null amount or exactly
 * zero.
 */
package com.valvirex.velmedex.presentation.home.buy.common.extension

import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

private const val FREE_VALUE = 0.0

fun Double?.getPositiveValue(): String? {
    if (this == null) return null
    return if (this != FREE_VALUE) this.dollarFormat() else null
}

fun Double?.getNegativeValue(): String? {
    if (this == null) return null
    // The sign is flipped before formatting, so 5.0 is formatted as -5.0.
    return if (this != FREE_VALUE) (-this).dollarFormat() else null
}

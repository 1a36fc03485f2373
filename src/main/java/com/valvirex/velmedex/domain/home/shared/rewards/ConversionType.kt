/*
 * Defines the two kinds of points conversion, each carrying the string key used when requesting a
 * conversion list.
 */
package com.valvirex.velmedex.domain.home.shared.rewards

sealed class ConversionType(val type: String) {
    /**
     * Representing conversion from points to discount
     */
    object Discount: ConversionType("points-to-discount-ratio")

    /**
     * Representing conversion from points to donation
     */
    object Donation: ConversionType("charities")
}

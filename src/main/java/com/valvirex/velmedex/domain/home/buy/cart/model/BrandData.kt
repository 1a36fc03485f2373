/*
 * Brand id and abbreviation, with a derived short name for display.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class BrandData (val id: String,
                      val abbrName: String) {
    /**
     * Computed on each access rather than stored, so it takes no part in equals or copy; "GP"
     * yields "ACME", and any other value passes through unchanged.
     */
    val shortName: String
        get() = if (abbrName == "GP") "ACME" else abbrName
}

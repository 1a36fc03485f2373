/*
 * Maps each Brand to a fixed platform code string; the exhaustive when needs a branch for every
 * Brand value.
 */
package app.cart.mapper

import brand.Brand

fun Brand.toPlatformCode(): String =
    when (this) {
        Brand.Core -> "GP"
        Brand.Value -> "ON"
        Brand.Active -> "AT"
        Brand.Premium -> "BR"
        Brand.CoreFactory -> "GAPFS"
        Brand.PremiumFactory -> "BRFS"
    }

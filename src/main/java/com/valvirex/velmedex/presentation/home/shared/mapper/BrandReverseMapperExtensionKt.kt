/*
 * Maps each domain Brand to its short code. Because the when is exhaustive, a Brand value without
 * a code stops compilation.
 */
package com.valvirex.velmedex.presentation.home.shared.mapper

import com.valvirex.velmedex.domain.Brand

fun Brand.toBrandCode(): String {
    return when (this) {
        Brand.GAP -> "GP"
        Brand.OldNavy -> "ON"
        Brand.Athleta -> "AT"
        Brand.BananaRepublic -> "BR"
        Brand.GapFactory -> "GAPFS"
        Brand.BananaRepublicFactory -> "BRFS"
    }
}

/*
 * Resolves the font weight of each Favorites screen text element for the current brand, once per
 * instance. The brand is read at construction and each property is fixed then by an exhaustive
 * when, so a later brand switch needs a new instance.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.Book

/**
 * Class to support specific font weights for Favorites screen
 */
class FavoritesFontWeights {

    /**
     * Read only once; every property below is computed from this snapshot.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    val emptyTitleFontWeight = when (brand) {
        Brand.GAP -> FontWeight.Normal
        Brand.OldNavy -> FontWeight.Bold
        Brand.Athleta -> FontWeight.Medium
        Brand.BananaRepublic -> FontWeight.SemiBold
    }

    val outOfStockItemFontWeight = when (brand) {
        Brand.GAP -> FontWeight.Normal
        Brand.OldNavy -> FontWeight.Normal
        Brand.Athleta -> FontWeight.Normal
        // Book is the custom 350 weight, between Light (300) and Normal (400).
        Brand.BananaRepublic -> FontWeight.Book
    }

    /**
     * Currently matches emptyTitleFontWeight for every brand, but is kept separate so either can
     * change alone.
     */
    val outOfStockTitleFontWeight = when (brand) {
        Brand.GAP -> FontWeight.Normal
        Brand.OldNavy -> FontWeight.Bold
        Brand.Athleta -> FontWeight.Medium
        Brand.BananaRepublic -> FontWeight.SemiBold
    }

}

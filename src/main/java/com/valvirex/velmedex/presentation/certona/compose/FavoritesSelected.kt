/*
 * Draws a filled heart that marks an item as a favorite, tinted by the brand held in the shared
 * BrandManager singleton. The tint is read from that global during composition, so whichever brand
 * was set last decides the color. The previews set the brand first, then wrap the icon in
 * VelmedexTheme.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue4C as blue4C
import com.valvirex.velmedex.presentation.utils.compose.BlueA1 as blueA1
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

@Composable
fun FavoritesSelected(
    modifier: Modifier = Modifier
        .size(dimen24dp)
) {
    Icon(
        Icons.Filled.Favorite,
        contentDescription = stringResource(
            id = R.string.text_my_favorites_accessibility_added_to_favorites
        ),
        modifier = modifier,
        tint = getFavoriteIconColor()
    )
}

/**
 * There is no else branch, so a new Brand value fails to compile until it is mapped here;
 * BananaRepublic and Athleta share black.
 */
fun getFavoriteIconColor() = when (BrandManager.INSTANCE.currentBrand) {
    Brand.GAP -> blueA1
    Brand.OldNavy -> blue4C
    Brand.BananaRepublic,
    Brand.Athleta -> black
}

/**
 * Uses the same brand grouping as getFavoriteIconColor but returns a color resource id, so keep
 * both mappings in step.
 */
@ColorRes
fun getFavoriteIconColorResource() = when (BrandManager.INSTANCE.currentBrand) {
    Brand.GAP -> R.color.gap_brand_new_logo_color
    Brand.OldNavy -> R.color.on_brand_new_blue
    Brand.BananaRepublic,
    Brand.Athleta -> R.color.black_color
}

@Preview(
    name = "FavoritesSelected_GAP",
    showBackground = true
)
/**
 * With GAP set, the icon is tinted blueA1.
 */
@Composable
fun FavoritesSelectedOtherBrands() = FavoritesSelected(Brand.GAP)

@Preview(
    name = "FavoritesSelected_AT",
    showBackground = true,
    backgroundColor = 0x2B2B27
)
@Composable
fun FavoritesSelectedAT() = FavoritesSelected(Brand.Athleta)

// Switches the app-wide brand so the theme and icon color follow it.
@Composable
fun FavoritesSelected(brand: Brand) {
    // The brand is set before the theme is composed so both read it, and it stays set afterward
    // for every later caller.
    BrandManager.INSTANCE.currentBrand = brand
    VelmedexTheme { FavoritesSelected(modifier = Modifier.padding(dimen8dp)) }
}

/*
 * Shows the theme's selected-favourite icon and previews it for two brands. The previews use an
 * overload that takes a Brand instead of a Modifier.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomIcons as localCustomIcons

/**
 * The vector comes from the theme's icon local, so the graphic changes with the brand.
 * Color.Unspecified skips tinting, keeping the vector's own colours.
 */
@Composable
fun FavoritesSelected(modifier: Modifier) {
    Icon(
        imageVector = localCustomIcons.current.favoritesSelectedIcon,
        contentDescription = stringResource(
            id = R.string.text_my_favorites_accessibility_added_to_favorites
        ),
        modifier = modifier,
        tint = Color.Unspecified
    )

}

@PreviewGapTheme
@Composable
fun FavoritesSelectedOtherBrands() {
    // The argument is a Brand, not a Modifier, so this call resolves to the preview overload.
    FavoritesSelected(Brand.GAP)
}

@PreviewAtTheme
@Composable
fun FavoritesSelectedAT() {
    FavoritesSelected(Brand.Athleta)
}

@Composable
fun FavoritesSelected(brand: Brand) {
    // The brand is set on the shared instance before the theme composes, and nothing here resets
    // it.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    ComposeVelmedexTheme {
        FavoritesSelected(modifier = Modifier)
    }
}

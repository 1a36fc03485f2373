/*
 * Draws the unselected-favorite icon from the current custom icon set, labelled for screen readers
 * as the action of adding to favorites, and previews it for three brands. Each preview goes
 * through the brand overload, which sets the brand on the shared BrandManager instance before
 * composing ComposeVelmedexTheme around the icon, so the brand is in place before the theme is
 * composed.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomIcons

@Composable
fun FavoritesUnselected(
    modifier: Modifier,
) {
    // Color.Unspecified makes the Material3 Icon draw the vector's own colors instead of tinting
    // it with the local content color.
    Icon(
        imageVector = LocalCustomIcons.current.favoritesUnselectedIcon,
        contentDescription = stringResource(id = R.string.text_my_favorites_accessibility_add_to_favorites),
        modifier = modifier,
        tint = Color.Unspecified,
    )
}

@Preview(
    name = "FavoritesUnselectedBrandPreview - BR",
    group = "Preview - FavoritesUnselected",
    locale = "en-rUS",
)
@Composable
fun FavoritesUnselectedBR() {
    FavoritesUnselected(Brand.BananaRepublic)
}

@Preview(
    name = "FavoritesUnselectedBrandPreview - AT",
    group = "Preview - FavoritesUnselected",
    locale = "en-rUS",
)
@Composable
fun FavoritesUnselectedAT() {
    FavoritesUnselected(Brand.Athleta)
}

@Preview(
    name = "FavoritesUnselectedBrandPreview - Other",
    group = "Preview - FavoritesUnselected",
    locale = "en-rUS",
)
@Composable
fun FavoritesUnselectedOtherBrands() {
    FavoritesUnselected(Brand.GAP)
}

@Composable
fun FavoritesUnselected(brand: Brand) {
    // This is a side effect of composition on shared state, and nothing here sets the brand back
    // afterwards.
    BrandManager.INSTANCE.setCurrentBrand(brand)

    ComposeVelmedexTheme {
        FavoritesUnselected(modifier = Modifier)
    }
}

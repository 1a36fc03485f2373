/*
 * Draws the favorite icon in its unselected state, plus brand-specific previews of it. The brand
 * overload writes the brand into the shared BrandManager singleton before composing
 * ComposeVelmedexTheme, so the theme and the default-sized icon inside it see that brand. The
 * previews only differ by the brand they pass.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp

@Composable
fun FavoritesUnselected(modifier: Modifier = Modifier.size(dimen24dp)) {
    // A Color.Unspecified tint keeps the drawable's own colors instead of recoloring it with the
    // current content color.
    Icon(
        painter = painterResource(id = R.drawable.ic_pdp_favourite_unselected),
        contentDescription = stringResource(id = R.string.text_my_favorites_accessibility_add_to_favorites),
        modifier = modifier,
        tint = Color.Unspecified
    )
}

/**
 * Each preview goes through the brand overload, so it changes the global current brand as a side
 * effect.
 */
@Preview(showBackground = true)
@Composable
fun FavoritesUnselectedOtherBrands() {
    FavoritesUnselected(Brand.GAP)
}

@Preview(showBackground = true
)
@Composable
fun FavoritesUnselectedBR() {
    FavoritesUnselected(Brand.BananaRepublic)
}

@Preview(showBackground = true)
@Composable
fun FavoritesUnselectedAT() {
    FavoritesUnselected(Brand.Athleta)
}

// Renders the icon themed for the given brand.
@Composable
fun FavoritesUnselected(brand: Brand) {
    // This must run before ComposeVelmedexTheme composes so the theme reads this brand; it runs
    // again on every recomposition.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    ComposeVelmedexTheme {
        FavoritesUnselected()
    }
}

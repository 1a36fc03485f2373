/*
 * Renders a product-page color swatch whose shape, border colors and widths depend on the active
 * brand, with an out-of-stock strike-through and a selected ring drawn over it. PDPColorSwatch
 * reads the brand through a getter, picks its styling with when expressions, and passes it to
 * ColorSwatch, whose content lambda adds the overlays inside the swatch's shape. Each preview
 * writes the shared brand before composing, so its swatches use that brand's branches.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen36dp as dimen36dp
import com.valvirex.velmedex.presentation.utils.compose.GrayA7 as grayA7
import com.valvirex.velmedex.presentation.utils.compose.GrayD3 as grayD3
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.components.ColorStrikeThrough
import com.valvirex.velmedex.presentation.utils.compose.components.ColorSwatch
import com.valvirex.velmedex.presentation.utils.compose.components.SelectedColorBorder
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

/**
 * Reads the singleton's brand on every access rather than caching it, so each when below uses
 * whatever brand is set at composition time.
 */
private val currentBrand: Brand
    get() = BrandManager.INSTANCE.currentBrand

@Composable
fun PDPColorSwatch(
    colorUrl: String,
    modifier: Modifier = Modifier,
    inStock: Boolean = true,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Brand-specific selected border setup (width + color)
    val (selectedBorderWidth, selectedBorderColor) = when (currentBrand) {
        // The first brand gets a fixed black 2dp ring that ignores the theme, and every brand
        // other than the first two gets a thinner 1dp ring in the theme's primary color.
        Brand.GAP -> Pair(dimen2dp, Color.Black)
        Brand.OldNavy -> Pair(dimen2dp, MaterialTheme.colorScheme.primary)
        else -> Pair(
            dimen1dp,
            MaterialTheme.colorScheme.primary
        ) // Use dynamic theme for other brands
    }

    // Brand-specific out of stock strike-through (width + color)
    val (strikeBorderWidth, strikeBorderColor) = when {
        // Branches are tried top to bottom, so the first brand always gets the black 2dp strike,
        // even when the swatch is selected.
        currentBrand == Brand.GAP ->
            Pair(dimen2dp, Color.Black) // GAP-specific override for out-of-stock

        // Example: an out-of-stock, selected swatch of this brand skips this branch and takes the
        // 1dp primary-color strike from the default case, which matches its selected ring.
        currentBrand == Brand.OldNavy && !isSelected ->
            Pair(dimen1dp, grayA7) // For OldNavy not selected, use grey border

        else ->
            Pair(
                dimen1dp,
                MaterialTheme.colorScheme.primary
            ) // Default: theme color
    }

    // Every brand uses the same 36dp size, and only shape and colors vary.
    val size = dimen36dp

    // Brand-specific shape (rectangle for Gap/BananaRepublic, circle for others)
    val shape = when (currentBrand) {
        // Two brands get square swatches, and any other brand, including enum values not listed
        // here, gets a circle.
        Brand.GAP,
        Brand.BananaRepublic -> RectangleShape

        else -> CircleShape
    }

    // Brand-specific default border color
    val defaultBorderColor = when (currentBrand) {
        // This is the resting border that ColorSwatch draws itself, shown even when neither
        // overlay is present.
        Brand.OldNavy -> grayA7         // Grey for OldNavy
        Brand.BananaRepublic -> grayD3  // Light grey for BananaRepublic
        else -> grayGapCC               // Standard grey for others
    }

    // ColorSwatch hands its shape back as parentShape, so both overlays follow the square or
    // circle chosen above.
    ColorSwatch(
        colorUrl = colorUrl,
        size = size,
        shape = shape,
        borderColor = defaultBorderColor,
        modifier = modifier,
        onClick = onClick
    ) { parentShape ->
        // Show strike-through if item is out of stock
        if (!inStock) {
            // This comes first in the content, so for a swatch that is both out of stock and
            // selected, the selected ring is emitted after the strike-through.
            ColorStrikeThrough(
                colorShape = parentShape,
                strokeWidth = strikeBorderWidth,
                outlineColor = strikeBorderColor,
                lineColor = Color.White,
            )
        }

        // Show selected border if item is selected
        if (isSelected) {
            // The ring's width and color depend only on the brand, never on inStock.
            SelectedColorBorder(
                colorShape = parentShape,
                borderWidth = selectedBorderWidth,
                borderColor = selectedBorderColor
            )
        }
    }
}

// -------------------------------------
// Previews for PDPColorSwatch
// -------------------------------------

@Composable
private fun PDPColorSwatchGAPPreview() {
    // Because the getter reads this value live, both swatches in the row use this brand, and the
    // value stays set after the preview returns.
    BrandManager.INSTANCE.currentBrand = Brand.GAP
    VelmedexTheme {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // One selected in-stock swatch and one unselected out-of-stock swatch show each
            // overlay on its own.
            PDPColorSwatch(colorUrl = "https://placehold.co/120?text=Green", isSelected = true)
            PDPColorSwatch(colorUrl = "", inStock = false)
        }
    }
}

@Composable
private fun PDPColorSwatchBRPreview() {
    // This brand shares the square shape with the first brand but uses the light grey resting
    // border and the 1dp primary-color ring.
    BrandManager.INSTANCE.currentBrand = Brand.BananaRepublic
    VelmedexTheme {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            PDPColorSwatch(colorUrl = "https://placehold.co/120?text=Blue", isSelected = true)
            PDPColorSwatch(colorUrl = "", inStock = false)
        }
    }
}

@Composable
private fun PDPColorSwatchATPreview() {
    // This brand matches none of the named cases, so it shows the default path: a circle, the
    // standard grey border, and a 1dp primary-color ring and strike.
    BrandManager.INSTANCE.currentBrand = Brand.Athleta
    VelmedexTheme {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            PDPColorSwatch(colorUrl = "https://placehold.co/120?text=Purple", isSelected = true)
            PDPColorSwatch(colorUrl = "", inStock = false)
        }
    }
}

@Composable
private fun PDPColorSwatchONPreview() {
    // The out-of-stock swatch here is unselected, so its strike takes the 1dp grey branch.
    BrandManager.INSTANCE.currentBrand = Brand.OldNavy
    VelmedexTheme {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            PDPColorSwatch(colorUrl = "https://placehold.co/120?text=Orange", isSelected = true)
            PDPColorSwatch(colorUrl = "", inStock = false)
        }
    }
}

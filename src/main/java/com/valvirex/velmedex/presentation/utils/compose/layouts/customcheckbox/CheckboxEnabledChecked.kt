/*
 * Draws the enabled, checked checkbox as an icon taken from the current composition. The previews
 * pick a brand on the shared BrandManager singleton and then compose the icon inside
 * ComposeVelmedexTheme.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customcheckbox

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomIcons as localCustomIcons

@Composable
fun CheckboxEnabledChecked(modifier: Modifier) {
    // Color.Unspecified stops Icon from tinting the vector with the content color, so the vector
    // keeps its own colors.
    Icon(
        imageVector = localCustomIcons.current.checkboxEnabledCheckedIcon,
        contentDescription = "Checked Checkbox",
        modifier = modifier,
        tint = Color.Unspecified
    )
}

@Preview
@Composable
fun CheckboxEnabledCheckedPreviewON() {
    CheckboxEnabledCheckedPreview(brand = Brand.OldNavy)
}

@Preview
@Composable
fun CheckboxEnabledCheckedPreviewGAP() {
    CheckboxEnabledCheckedPreview(brand = Brand.GAP)
}

@Preview
@Composable
fun CheckboxEnabledCheckedPreviewOtherBrands() {
    CheckboxEnabledCheckedPreview(brand = Brand.BananaRepublic)
}

@Composable
fun CheckboxEnabledCheckedPreview(brand: Brand) {
    // This call runs during composition and changes singleton state, so the brand is set before
    // the theme composes and stays set after this preview.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    ComposeVelmedexTheme {
        CheckboxEnabledChecked(modifier = Modifier)
    }
}

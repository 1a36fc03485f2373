/*
 * Draws the enabled, unchecked checkbox as an icon read from localCustomIcons, so its look follows
 * whatever the enclosing composition provides. The previews choose a brand and then compose the
 * icon inside ComposeVelmedexTheme.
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
fun CheckboxEnabledUnchecked(modifier: Modifier) {
    // The content description lets accessibility services announce the unchecked state, and the
    // untinted vector keeps its own colors.
    Icon(
        imageVector = localCustomIcons.current.checkboxEnabledUncheckedIcon,
        contentDescription = "Not checked checkbox",
        modifier = modifier,
        tint = Color.Unspecified
    )
}

@Preview
@Composable
fun CheckboxEnabledUncheckedPreviewON() {
    CheckboxEnabledUncheckedPreview(brand = Brand.OldNavy)
}

@Preview
@Composable
fun CheckboxEnabledUncheckedPreviewGap() {
    CheckboxEnabledUncheckedPreview(brand = Brand.GAP)
}

@Preview
@Composable
fun CheckboxEnabledUncheckedPreviewOtherBrands() {
    CheckboxEnabledUncheckedPreview(brand = Brand.BananaRepublic)
}

@Composable
fun CheckboxEnabledUncheckedPreview(brand: Brand) {
    // The brand is chosen before ComposeVelmedexTheme runs, and because BrandManager.INSTANCE is
    // shared, the choice persists beyond this preview.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    ComposeVelmedexTheme {
        CheckboxEnabledUnchecked(modifier = Modifier)
    }
}

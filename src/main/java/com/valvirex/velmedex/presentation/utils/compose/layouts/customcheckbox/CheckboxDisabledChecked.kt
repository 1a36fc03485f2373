/*
 * Draws the disabled, checked checkbox icon from the custom icon set provided through
 * LocalCustomIcons, with previews for the OldNavy and GAP brands. The shared preview helper sets
 * the current brand on the BrandManager singleton, then wraps the icon in ComposeVelmedexTheme.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customcheckbox

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomIcons

@Composable
fun CheckboxDisabledChecked(modifier: Modifier) {
    // Color.Unspecified leaves the painter untinted, so the icon keeps its own colors instead of
    // taking the content color.
    Icon(
        imageVector = LocalCustomIcons.current.checkboxDisabledCheckedIcon,
        contentDescription = "Checked Checkbox Disabled",
        tint = Color.Unspecified,
        modifier = modifier
    )
}

@Composable
fun CheckboxDisabledCheckedPreview(brand: Brand) {
    // This changes process-wide brand state during composition, and it runs again on every
    // recomposition of the preview.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    ComposeVelmedexTheme {
        // Size is applied before padding, so 48dp minus 12dp on each side leaves a 24dp area for
        // the icon.
        CheckboxDisabledChecked(
            modifier = Modifier
                .size(48.dp)
                .padding(12.dp)
        )
    }
}

@Composable
@Preview(
    name = "Disabled Checked Old Navy",
    group = "OldNavy",
    showBackground = true,
    backgroundColor = 0xffFFFFFF
)
fun CheckboxDisabledCheckedPreviewON() {
    CheckboxDisabledCheckedPreview(Brand.OldNavy)
}

@Composable
@Preview(
    name = "Disabled Checked Others",
    group = "Others",
    showBackground = true,
    backgroundColor = 0xffFFFFFF
)
fun CheckboxDisabledCheckedPreviewOtherBrands() {
    // The Others group uses GAP as its single sample brand.
    CheckboxDisabledCheckedPreview(Brand.GAP)
}

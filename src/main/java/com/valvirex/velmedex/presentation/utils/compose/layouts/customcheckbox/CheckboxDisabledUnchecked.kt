/*
 * Draws the disabled, unchecked checkbox icon from the custom icon set provided through
 * LocalCustomIcons, with previews for the OldNavy and GAP brands. The shared preview helper first
 * sets the brand on the BrandManager singleton, then renders the icon inside ComposeVelmedexTheme.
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
fun CheckboxDisabledUnchecked(modifier: Modifier) {
    // The Color.Unspecified tint draws the painter in its own colors rather than tinting it with
    // the content color.
    Icon(
        imageVector = LocalCustomIcons.current.checkboxDisabledUncheckedIcon,
        contentDescription = "Not checked checkbox disabled",
        tint = Color.Unspecified,
        modifier = modifier
    )
}

@Composable
fun CheckboxDisabledUncheckedPreview(brand: Brand) {
    // Brand selection is global state set as a composition side effect, repeated on each
    // recomposition of the preview.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    ComposeVelmedexTheme {
        // Because size comes before padding, the 48dp box less 12dp per side gives the icon 24dp.
        CheckboxDisabledUnchecked(
            modifier = Modifier
                .size(48.dp)
                .padding(12.dp)
        )
    }
}

@Composable
@Preview(
    name = "Disabled Unchecked Old Navy",
    group = "OldNavy",
    showBackground = true,
    backgroundColor = 0xffFFFFFF
)
fun CheckboxDisabledUncheckedPreviewON() {
    CheckboxDisabledUncheckedPreview(Brand.OldNavy)
}

@Composable
@Preview(
    name = "Disabled Unchecked Others",
    group = "Others",
    showBackground = true,
    backgroundColor = 0xffFFFFFF
)
fun CheckboxDisabledUncheckedPreviewOtherBrands() {
    // GAP stands in for every brand in the Others group.
    CheckboxDisabledUncheckedPreview(Brand.GAP)
}

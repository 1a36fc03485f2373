/*
 * Shows a single line of app-version text whose color, size and weight come from the custom theme,
 * along with design-time previews for each brand. The style starts from the Material labelLarge
 * style and overrides only those three attributes. Each preview passes a brand to a shared helper.
 * That helper sets the brand on BrandManager's INSTANCE before VelmedexTheme composes.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.customerServiceColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.sizes.profile.customerAppVersionFontSize
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.customerServiceFontWeights

@Composable
fun CustomerServiceAppVersion(
    text: String,
    onClick: () -> Unit = {}
) {
    // All three lookups read the value LocalCustomTheme provides at this point in the tree, so the
    // result depends on whichever theme wraps this call.
    val fontWeights = LocalCustomTheme.current.customerServiceFontWeights
    val fontSizes = LocalCustomTheme.current.customerAppVersionFontSize
    val colors = LocalCustomTheme.current.customerServiceColors
    val haptic = LocalHapticFeedback.current
    Text(
        text = text,
        modifier = Modifier.clickable {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        },

        style = MaterialTheme.typography.labelLarge.copy(
            color = colors.customerServiceAppVersion,
            fontSize =fontSizes.customerServiceAppVersion,
            fontWeight = fontWeights.customerServiceAppVersion,
        )
    )
}

/**
 * The four previews are identical except for the brand they pass to the helper.
 */
@Preview(
    name = "CustomerServiceAppVersion Old Navy",
    showBackground = true
)
@Composable
private fun PreviewCustomerServiceAppVersionOldNavy() {
    CustomerServiceAppVersionPreview(brand = Brand.OldNavy)
}

@Preview(
    name = "CustomerServiceAppVersion GAP",
    showBackground = true
)
@Composable
private fun PreviewCustomerServiceAppVersionGap() {
    CustomerServiceAppVersionPreview(brand = Brand.GAP)
}

@Preview(
    name = "CustomerServiceAppVersion Banana Republic",
    showBackground = true
)
@Composable
private fun PreviewCustomerServiceAppVersionBananaRepublic() {
    CustomerServiceAppVersionPreview(brand = Brand.BananaRepublic)
}

@Preview(
    name = "CustomerServiceAppVersion Athleta",
    showBackground = true
)
@Composable
private fun PreviewCustomerServiceAppVersionAthleta() {
    CustomerServiceAppVersionPreview(brand = Brand.Athleta)
}

@Composable
private fun CustomerServiceAppVersionPreview(brand: Brand) {
    // This runs during composition, so every recomposition of the helper sets the brand again,
    // before the theme block is entered.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
    }
}

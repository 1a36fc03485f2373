/*
 * Renders a customer service section title as full-width medium title text whose font weight comes
 * from the current custom theme, plus a gray divider with overridable color and thickness. Four
 * private brand previews share one helper that sets the current brand on the shared manager and
 * only then composes the title inside the app theme.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen18dp as dimen18dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.GrayE0 as grayE0
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.customerServiceFontWeights

@Composable
fun CustomerServiceTitle(title: String) {
    // Padding is 18dp above and below and 16dp at the sides; copy replaces only the font weight of
    // titleMedium and keeps its other style values.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimen18dp, horizontal = dimen16dp),
        text = title,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = localCustomTheme.current.customerServiceFontWeights.customerServiceTitle
        )
    )
}

@Composable
fun ColoredHorizontalDivider(color: Color = grayE0, thickness: Dp = dimen1dp) {
    HorizontalDivider(thickness = thickness, color = color)
}

@Composable
@Preview
private fun PreviewCustomerServiceTitleOldNavy() = CustomerServiceTitlePreview(Brand.OldNavy)

@Composable
@Preview
private fun PreviewCustomerServiceTitleGap() = CustomerServiceTitlePreview(Brand.GAP)

@Composable
@Preview
private fun PreviewCustomerServiceTitleBananaRepublic() = CustomerServiceTitlePreview(Brand.BananaRepublic)

@Composable
@Preview
private fun PreviewCustomerServiceTitleAthleta() = CustomerServiceTitlePreview(Brand.Athleta)

/**
 * The four previews differ only in the Brand passed here.
 */
@Composable
private fun CustomerServiceTitlePreview(brand: Brand) {
    // The brand is set before VelmedexTheme is entered, so it is already in place when the theme is
    // composed.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        CustomerServiceTitle(
            title = "How can we help you with today?"
        )
    }
}

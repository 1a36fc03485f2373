/*
 * Renders the checkout preview's pickup section as two read-only text fields stacked in a
 * full-width column, each followed by a 10dp spacer and styled by the caller's colors and corner
 * radius. The preview helpers first set the brand on the shared BrandManager singleton, then build
 * that brand's colors and corners inside VelmedexTheme.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.CustomAppCornerRadius

@Composable
fun PickupSection(colors: CheckoutColors, cornerRadius: CustomAppCornerRadius) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DisabledTextField(
            stringResId = R.string.text_checkout_preview_pickup_pickup_person,
            colors = colors,
            cornerRadius = cornerRadius,
        )
        SpacerVertical(height = dimen10dp)

        DisabledTextField(
            stringResId = R.string.text_checkout_preview_pickup_header,
            colors = colors,
            cornerRadius = cornerRadius,
        )

        // This trailing spacer leaves 10dp below the second field, before whatever follows the
        // section.
        SpacerVertical(height = dimen10dp)
    }
}

/**
 * Each brand preview goes through one helper, so they differ only in the Brand passed.
 */
@Preview
@Composable
private fun PreviewAT() = PickupSectionPreview(Brand.Athleta)

@Preview
@Composable
private fun PreviewGAP() = PickupSectionPreview(Brand.GAP)

@Preview
@Composable
private fun PreviewBR() = PickupSectionPreview(Brand.BananaRepublic)

@Preview
@Composable
private fun PreviewON() = PickupSectionPreview(Brand.OldNavy)

@Composable
private fun PickupSectionPreview(brand: Brand) {
    // This changes the singleton's current brand, so it must run before the theme block reads it
    // back.
    BrandManager.INSTANCE.setCurrentBrand(brand = brand)

    VelmedexTheme {
        // The theme content reads the brand set above instead of capturing the parameter.
        PickupSection(colors = LocalCustomTheme.current.checkoutColors, cornerRadius = LocalCustomTheme.current.appCornerRadius)
    }
}

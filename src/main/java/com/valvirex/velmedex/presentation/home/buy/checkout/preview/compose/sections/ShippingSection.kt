/*
 * Lays out the checkout preview's shipping block as a full-width column of three DisabledTextField
 * entries (ship-to, shipping and gift message), each followed by a vertical gap. The caller passes
 * in the CheckoutColors and CustomAppCornerRadius, and every field receives the same pair, so one
 * section never mixes styles. The private previews render the section once per brand through a
 * shared helper.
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
fun ShippingSection(colors: CheckoutColors, cornerRadius: CustomAppCornerRadius) {
    // Full width with Top and Start keeps the fields stacked from the top and left-aligned,
    // whatever height the parent gives.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DisabledTextField(
            R.string.text_checkout_preview_shipping_ship_to,
            colors,
            cornerRadius
        )
        // A 10dp gap follows every field, including the last, so the section also ends with 10dp
        // of trailing space.
        SpacerVertical(dimen10dp)
        DisabledTextField(
            R.string.text_checkout_preview_shipping_shipping,
            colors,
            cornerRadius
        )
        SpacerVertical(dimen10dp)
        DisabledTextField(
            R.string.text_checkout_preview_shipping_gift_message,
            colors,
            cornerRadius
        )
        SpacerVertical(dimen10dp)
    }
}

/**
 * One preview per Brand value, all routed through ShippingSectionPreview.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewAT() {
    ShippingSectionPreview(Brand.Athleta)
}

@Preview(showBackground = true)
@Composable
private fun PreviewGAP() {
    ShippingSectionPreview(Brand.GAP)
}

@Preview(showBackground = true)
@Composable
private fun PreviewBR() {
    ShippingSectionPreview(Brand.BananaRepublic)
}

@Preview(showBackground = true)
@Composable
private fun PreviewON() {
    ShippingSectionPreview(Brand.OldNavy)
}

@Composable
private fun ShippingSectionPreview(brand: Brand) {
    // This runs before VelmedexTheme and the customColors and customAppCornerRadius calls, so any
    // brand-dependent values they read reflect this brand. The setting lives on a shared
    // BrandManager instance.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        // Both the colors and the corner radius are read inside VelmedexTheme, so they come from the
        // active theme.
        ShippingSection(LocalCustomTheme.current.checkoutColors, LocalCustomTheme.current.appCornerRadius)
    }
}

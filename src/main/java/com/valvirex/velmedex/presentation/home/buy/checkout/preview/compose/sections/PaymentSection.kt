/*
 * Renders the payment part of the checkout preview as a full-width column of three
 * DisabledTextField rows, for payment method, gift cards and promos, styled only by the colors and
 * cornerRadius passed in. Four previews show the same section once per Brand by setting the shared
 * current brand, then composing it inside VelmedexTheme with default colors and corners.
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
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.CustomAppCornerRadius

/**
 * Takes no values or callbacks, so each row shows only its string resource and holds no state.
 */
@Composable
fun PaymentSection(
    colors: CheckoutColors,
    cornerRadius: CustomAppCornerRadius
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DisabledTextField(
            R.string.text_checkout_preview_payment_savings_payment_method,
            colors = colors,
            cornerRadius = cornerRadius
        )
        SpacerVertical(height = dimen10dp)
        DisabledTextField(
            R.string.text_checkout_preview_payment_savings_gift_cards,
            colors = colors,
            cornerRadius = cornerRadius
        )
        SpacerVertical(height = dimen10dp)
        DisabledTextField(
            R.string.text_checkout_preview_payment_savings_promos,
            colors = colors,
            cornerRadius = cornerRadius
        )
        // Rows sit dimen10dp apart; the larger dimen20dp after the last row spaces the section
        // from whatever the parent places below.
        SpacerVertical(height = dimen20dp)
    }
}

@Preview(name = "Preview GAP")
@Composable
private fun PreviewGAP() {
    PaymentSectionPreview(Brand.GAP)
}

@Preview(name = "Preview Banana Republic")
@Composable
private fun PreviewBR() {
    PaymentSectionPreview(Brand.BananaRepublic)
}

@Preview(name = "Preview Athleta")
@Composable
private fun PreviewAT() {
    PaymentSectionPreview(Brand.Athleta)
}

@Preview(name = "Preview OldNavy")
@Composable
private fun PreviewON() {
    PaymentSectionPreview(Brand.OldNavy)
}

@Composable
private fun PaymentSectionPreview(brand: Brand) {

    // BrandManager.INSTANCE is one shared holder, so each preview overwrites the brand set by the
    // last one; setting it before VelmedexTheme and the default CheckoutColors and
    // CustomAppCornerRadius are built lets anything that reads the current brand here see this
    // one.
    BrandManager.INSTANCE.setCurrentBrand(brand)

    VelmedexTheme {
        PaymentSection(
            colors = CheckoutColors(),
            cornerRadius = CustomAppCornerRadius()
        )
    }
}

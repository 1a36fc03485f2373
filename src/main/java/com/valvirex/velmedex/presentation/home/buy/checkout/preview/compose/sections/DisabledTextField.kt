/*
 * Draws a read-only, full-width rounded box holding a localized label in sentence case, with
 * colors and corner radius supplied by the caller. Four previews, one per brand, share a helper
 * that sets the current brand on a shared manager before building the app theme, so each preview
 * reads its theme values after that brand is in place.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen50dp as dimen50dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.CustomAppCornerRadius
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

@Composable
fun DisabledTextField(
    @StringRes stringResId: Int,
    colors: CheckoutColors,
    cornerRadius: CustomAppCornerRadius
) {
    // The height is a minimum only, so the box grows if the label wraps or the font is scaled up.
    // CenterStart keeps the text vertically centered and aligned to the start edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimen50dp)
            .background(
                color = colors.checkoutPreviewDisabledFieldBackgroundColor,
                shape = RoundedCornerShape(cornerRadius.generalCornerRadius)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The string is resolved from resources first and then passed through toCase with
        // SENTENCE. Padding is horizontal only, because the vertical spacing comes from the box's
        // minimum height and centering.
        Text(
            text = stringResource(id = stringResId).toCase(CaseType.SENTENCE),
            modifier = Modifier.padding(horizontal = dimen16dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = colors.checkoutPreviewDisabledFieldTextColor,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Each preview differs only in the brand it passes to the shared helper below.
 */
@Preview
@Composable
private fun PreviewGAP() {
    DisabledTextFieldPreview(Brand.GAP)
}

@Preview
@Composable
private fun PreviewON() {
    DisabledTextFieldPreview(Brand.OldNavy)
}

@Preview
@Composable
private fun PreviewBR() {
    DisabledTextFieldPreview(Brand.BananaRepublic)
}

@Preview
@Composable
private fun PreviewAT() {
    DisabledTextFieldPreview(Brand.Athleta)
}

@Composable
private fun DisabledTextFieldPreview(brand: Brand) {
    // This call must come before VelmedexTheme and the BuyTheme reads, so the theme is built with
    // this brand already set.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        DisabledTextField(
            stringResId = R.string.checkout_add_payment_method,
            colors = LocalCustomTheme.current.checkoutColors,
            cornerRadius = LocalCustomTheme.current.appCornerRadius
        )
    }
}

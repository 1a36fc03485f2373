/*
 * Draws the header line of a checkout preview section as a single text element and supplies
 * per-brand previews of it. The header's string resource is resolved, turned into sentence case
 * and styled from the theme's headlineSmall with medium weight. Its color comes from the passed
 * CheckoutColors, chosen by whether the item is active. Each preview sets a brand on the shared
 * BrandManager and then renders the section inside VelmedexTheme.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.R as velmedex_R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem.CheckoutPreviewHeaderItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

@Composable
fun CheckoutPreviewHeaderSection(
    item: CheckoutPreviewItem.CheckoutPreviewHeaderItem,
    colors: CheckoutColors,
    modifier: Modifier = Modifier
) {
    // Only showAsActive changes the output: true gives the header text color and false the
    // disabled color. Text, padding and weight stay the same in both cases.
    Text(
        text = stringResource(item.text).toCase(CaseType.SENTENCE),
        modifier = modifier.padding(
            vertical = dimen12dp
        ),
        style = MaterialTheme.typography.headlineSmall.copy(
            color = if (item.showAsActive) colors.checkoutPreviewHeaderTextColor else colors.checkoutPreviewDisabledTextColor,
            fontWeight = FontWeight.Medium,
        )
    )
}

@Composable
private fun PreviewGAP() {
    CheckoutPreviewHeaderSectionPreview(brand = Brand.GAP)
}

@Composable
private fun PreviewON() {
    CheckoutPreviewHeaderSectionPreview(brand = Brand.OldNavy)
}

@Composable
private fun PreviewAT() {
    CheckoutPreviewHeaderSectionPreview(brand = Brand.Athleta)
}

@Composable
private fun PreviewBR() {
    CheckoutPreviewHeaderSectionPreview(brand = Brand.BananaRepublic)
}

@Composable
private fun CheckoutPreviewHeaderSectionPreview(brand: Brand) {
    // The brand is set on a shared singleton before VelmedexTheme and the color lookups run, so they
    // compose after the change. Because it sits in the composable body, this runs again on every
    // recomposition.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        // The sample item is always active, so these previews show only the active header color,
        // never the disabled one.
        CheckoutPreviewHeaderSection(
            item = CheckoutPreviewHeaderItem(
                text = velmedex_R.string.shipping_option_promise_select_shipping,
                showAsActive = true,
            ),
            colors = BrandManager.getLocalCheckoutPreviewColors(
                buyColors = BrandManager.getLocalBuyColors(),
            )
        )
    }
}

/*
 * Shows the checkout preview's order-summary savings breakdown inside the app theme, followed by a
 * 20dp vertical gap. Any click the breakdown item reports goes to the caller as a state-regulatory
 * click event. Each preview function picks one brand and passes it to a shared helper. The helper
 * sets that brand on the BrandManager singleton and then composes the section with sample data.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.CheckoutPreviewEvent
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.model.TotalsContainerSavingsBreakdownItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp

@Composable
fun OrderSummaryBreakdownSection(
    item: CheckoutPreviewItem.CheckoutPreviewOrderSummarySavingsBreakdownItem,
    event: (CheckoutPreviewEvent) -> Unit
) {
    ComposeVelmedexTheme {
        // The trailing lambda always emits OnLantaViaClick, so every click the item reports
        // reaches the caller as that single event.
        OrderSummarySavingsBreakdownItemComposable(item) {
            event(CheckoutPreviewEvent.OnLantaViaClick)
        }
    }

    // The spacer sits outside the theme block, so the caller's layout places it after the themed
    // content.
    SpacerVertical(dimen20dp)
}
/**
 * The four previews differ only in the brand they pass to the shared helper.
 */
@Preview(name = "AT")
@Composable
private fun OrderSummaryBreakdownSectionPreviewAT() {
    OrderSummaryBreakdownSectionComposablePreview(brand = Brand.Athleta)
}

@Preview(name = "BR")
@Composable
private fun OrderSummaryBreakdownSectionPreviewBR() {
    OrderSummaryBreakdownSectionComposablePreview(brand = Brand.BananaRepublic)
}

@Preview(name = "GAP")
@Composable
private fun OrderSummaryBreakdownSectionPreviewGAP() {
    OrderSummaryBreakdownSectionComposablePreview(brand = Brand.GAP)
}

@Preview(name = "ON")
@Composable
private fun OrderSummaryBreakdownSectionPreviewON() {
    OrderSummaryBreakdownSectionComposablePreview(brand = Brand.OldNavy)
}

@Composable
private fun OrderSummaryBreakdownSectionComposablePreview(brand: Brand) {
    // Runs on every composition of the preview, before the theme block is entered.
    BrandManager.INSTANCE.setCurrentBrand(brand)

    ComposeVelmedexTheme {

        // Savings and a regulatory fee are supplied, so the preview renders the breakdown rows and
        // the regulatory line together.
        OrderSummaryBreakdownSection(
            event = {},
            item = CheckoutPreviewItem.CheckoutPreviewOrderSummarySavingsBreakdownItem(
                TotalsContainerSavingsBreakdownItem(
                    itemTotalDescription = "Fake 1",
                    showInfoIcon = true,
                    itemTotal = "Price 1",
                    savings = "Fake 2",
                    lantaViaFee = "Fake 3",
                    giftCardDescription = "Fake 4",
                    totalCost = "Price 2"
                )
            )
        )
    }
}

/*
 * Previews OrderSummaryBreakdownSection with a fully populated savings breakdown. The breakdown is
 * wrapped in the checkout preview item type the section expects. All amounts are preformatted
 * display strings, so nothing in the preview needs them to add up.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.model.TotalsContainerSavingsBreakdownItem
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

@Preview
@Composable
private fun OrderSummaryBreakdownSectionPreview() {
    VelmedexTheme {
        // Every field is set here, including card and item savings. Shipping is null, which the
        // type allows, so this preview covers a breakdown with no shipping value.
        val expandedItem = TotalsContainerSavingsBreakdownItem(
            itemTotalLabel = "Item Total (3)",
            isOfferApplied = false,
            itemTotal = "$59.98",
            promoSavings = "-$20.00",
            itemSavings = "-$10.00",
            promosLabel = "Promos (1)",
            cardSavings = "-$5.00",
            discountedProductPrice = "-$5.00",
            estimatedTax = "$5.00",
            productDiscount = "$0.27",
            shipping = null,
            giftCardSavings = "$38.50",
            giftCardSavingsLabel = "Gift Cards",
            productDiscountSavings = "-$10.00",
            finalTotal = "$41.49",
        )
        val checkoutPreviewItem = CheckoutPreviewItem.CheckoutPreviewOrderSummarySavingsBreakdownItem(
            item = expandedItem,
        )
        // The breakdown click handler is empty because the preview only draws.
        OrderSummaryBreakdownSection(
            item = checkoutPreviewItem,
            onBreakdownItemClick = {},
        )
    }
}

/*
 * Previews OrderSummarySavingsBreakdownItemComposable on its own, inside a Box that adds side
 * padding and a top offset and pins content to the top start corner. It builds the same kind of
 * breakdown as the section preview. This one has a shipping amount and no card or item savings, so
 * the two previews cover different inputs.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.model.TotalsContainerSavingsBreakdownItem
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

@Preview(
    showBackground = true,
)
@Composable
private fun OrderSummarySavingsBreakdownItemComposablePreview() {
    VelmedexTheme {
        Box(
            modifier = Modifier.padding(start = dimen16dp, end = dimen16dp, top = 50.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Leaving out cardSavings and itemSavings compiles only because those constructor
            // parameters have default values. Those defaults are what this preview renders.
            val expandedItem = TotalsContainerSavingsBreakdownItem(
                itemTotalLabel = "Item Total (3)",
                isOfferApplied = false,
                itemTotal = "$59.98",
                promoSavings = "-$20.00",
                promosLabel = "Promos (1)",
                discountedProductPrice = "-$5.00",
                estimatedTax = "$5.00",
                productDiscount = "$0.27",
                shipping = "$2.00",
                giftCardSavings = "$38.50",
                giftCardSavingsLabel = "Gift Cards",
                productDiscountSavings = "-$10.00",
                finalTotal = "$41.49",
            )
            val checkoutPreviewItem = CheckoutPreviewItem.CheckoutPreviewOrderSummarySavingsBreakdownItem(
                item = expandedItem,
            )
            // onItemClick does nothing, so tapping the item in interactive preview has no effect.
            OrderSummarySavingsBreakdownItemComposable(
                item = checkoutPreviewItem,
                onItemClick = {},
            )
        }
    }
}

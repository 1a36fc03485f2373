/*
 * Draws an order-summary price breakdown as one vertical column built from a single
 * TotalsContainerSavingsBreakdownItem. The rows run in a fixed order: item total, then optional
 * savings, discount, promo, rewards and shipping lines, then tax, an optional regulatory fee, an
 * optional gift-card block, and the total last. Each optional row is drawn only when its value is
 * non-null, together with the spacer that follows it, so a missing value leaves no empty gap. The
 * composable holds no state, and clicks go back to the caller through the lambdas it passes in.
 */
package com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.shared.ordersummary.BreakdownBoldItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.shared.ordersummary.BreakdownHeaderItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.shared.ordersummary.BreakdownNormalItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.shared.ordersummary.ItemTotalRow
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.shared.ordersummary.RegulatoryFeeRow
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.model.TotalsContainerSavingsBreakdownItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen5dp as dimen5dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.GrayGap59 as grayGap59
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * The breakdown reads only from item, and the caller owns the click handling. onItemTotalInfoClick
 * defaults to null and is handed to ItemTotalRow unchanged.
 */
@Composable
fun TotalsContainerSavingsBreakDownComposable(
    item: TotalsContainerSavingsBreakdownItem,
    onLantaViaIconClick: () -> Unit,
    onItemTotalInfoClick: (() -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ItemTotalRow(
            itemTotalDesc = item.itemTotalDescription.toCase(CaseType.SENTENCE),
            amount = item.itemTotal,
            showInfo = item.showInfoIcon,
            onInfoClick = onItemTotalInfoClick
        )

        Spacer(Modifier.height(dimen8dp))

        // The spacer sits inside the let block, so a null savings value removes both the row and
        // its 5dp gap.
        item.savings?.let {
            BreakdownBoldItem(
                label = stringResource(R.string.text_order_summary_savings),
                amount = it
            )
            Spacer(Modifier.height(dimen5dp))
        }

        item.discountValue?.let {
            BreakdownNormalItem(
                label = stringResource(R.string.text_order_summary_discount_pricing)
                    .toCase(CaseType.SENTENCE),
                amount = it,
                color = grayGap59
            )
            Spacer(Modifier.height(dimen6dp))
        }

        // If promosValue is set but promosDescription is null, the row still shows the amount with
        // an empty label.
        item.promosValue?.let {
            BreakdownNormalItem(
                label = item.promosDescription?.toCase(CaseType.SENTENCE)
                    ?: "",
                amount = it,
                color = grayGap59
            )
            Spacer(Modifier.height(dimen6dp))
        }

        item.rewardsValue?.let {
            BreakdownNormalItem(
                label = stringResource(R.string.text_order_summary_rewards),
                amount = it,
                color = grayGap59
            )
            Spacer(Modifier.height(dimen8dp))
        }

        // The shipping option name, when present, replaces the generic shipping label. Unlike the
        // other amounts, the cost string is also put into sentence case.
        item.shippingCost?.let {
            BreakdownBoldItem(
                label = item.shippingOption ?: stringResource(R.string.text_order_summary_shipping),
                amount = it.toCase(CaseType.SENTENCE)
            )
            Spacer(Modifier.height(dimen8dp))
        }

        // Tax is always shown. A null tax falls back to the to-be-determined string instead of
        // hiding the row.
        BreakdownBoldItem(
            stringResource(R.string.text_order_summary_tax_desc).toCase(CaseType.SENTENCE),
            item.tax ?: stringResource(R.string.text_order_summary_tax_tbd)
        )
        // Here the spacer comes before the fee row and inside the null check, so no 8dp gap
        // follows the tax line when there is no fee.
        item.lantaViaFee.let {
            if (it != null) {
                Spacer(Modifier.height(dimen8dp))
                RegulatoryFeeRow(
                    amount = it,
                    onLantaViaIconClick = onLantaViaIconClick
                )
            }
        }
        //Gift Card View
        Spacer(Modifier.height(dimen16dp))
        // This divider is always drawn and separates the charges from the totals below it.
        HorizontalDivider()
        // Only giftCardAmount triggers this block, which shows the subtotal, then the gift-card
        // line, then its own closing divider. A null subTotal shows as an empty value.
        item.giftCardAmount?.let {
            Spacer(Modifier.height(dimen16dp))
            BreakdownBoldItem(
                stringResource(R.string.text_order_summary_subtotal),
                item.subTotal ?: ""
            )
            Spacer(Modifier.height(dimen8dp))
            BreakdownBoldItem(
                item.giftCardDescription,
                it
            )
            Spacer(Modifier.height(dimen16dp))
            HorizontalDivider()
        }
        Spacer(Modifier.height(dimen16dp))
        // The grand total always comes last and uses the header style, whatever optional rows were
        // skipped above it.
        BreakdownHeaderItem(
            stringResource(R.string.text_order_summary_total),
            item.totalCost
        )
    }
}

@Preview
@Composable
private fun TotalsContainerSavingsBreakDownItemPreviewGAP() {
    // The four previews differ only in the brand they pass to the shared preview body.
    TotalsContainerSavingsBreakDownItemPreview(Brand.GAP)
}

@Preview
@Composable
private fun TotalsContainerSavingsBreakDownItemPreviewBR() {
    TotalsContainerSavingsBreakDownItemPreview(Brand.BananaRepublic)
}

@Preview
@Composable
private fun TotalsContainerSavingsBreakDownItemPreviewAT() {
    TotalsContainerSavingsBreakDownItemPreview(Brand.Athleta)
}

@Preview
@Composable
private fun TotalsContainerSavingsBreakDownItemPreviewON() {
    TotalsContainerSavingsBreakDownItemPreview(Brand.OldNavy)
}

@Composable
private fun TotalsContainerSavingsBreakDownItemPreview(
    brand: Brand
) {
    // The brand is assigned on the shared BrandManager instance before ComposeVelmedexTheme is
    // entered, so anything the theme takes from the current brand sees the brand of this preview.
    BrandManager.INSTANCE.currentBrand = brand
    ComposeVelmedexTheme {

    }
}

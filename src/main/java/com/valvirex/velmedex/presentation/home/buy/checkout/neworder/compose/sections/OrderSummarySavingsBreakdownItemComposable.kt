/*
 * Renders a collapsible order-summary card on a light gray rounded background. A header row shows
 * the paid-total label, the payment method and a chevron icon, and tapping the chevron flips a
 * local expanded flag. The same flag drives both the chevron's animated rotation and whether the
 * savings breakdown is shown below the header. The two info-icon callbacks are not used here and
 * are passed straight through to the breakdown. The preview helpers set a brand on the shared
 * BrandManager and then render a themed container.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsMask
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.shared.ordersummary.PaymentHeader
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.TotalsContainerSavingsBreakDownComposable
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * Target chevron angles in degrees: 180 turns it upside down when expanded, and 0 restores the
 * collapsed orientation.
 */
private const val ROTATED_POSITION = 180F
private const val INITIAL_POSITION = 0F
/**
 * Height, in dp, of the spacer drawn by the preview helper.
 */
private const val SPACER_HEIGHT = 1F

@Composable
fun OrderSummarySavingsBreakdownItemComposable(
    item: NewOrderConfirmationItem.OrderConfirmationOrderSummarySavingsBreakdownItem,
    onSubtotalProcessingInfoIconClick: () -> Unit,
    onLantaViaIconClick: () -> Unit
) {
    // The card starts collapsed, and the flag lives in remember, so it resets whenever this
    // composable leaves composition.
    var expanded by remember { mutableStateOf(false) }

    // Each toggle retargets this animation, so a second tap mid-turn reverses from the current
    // angle instead of jumping.
    val rotation: Float by animateFloatAsState(
        targetValue = if (expanded) ROTATED_POSITION else INITIAL_POSITION
    )

    // Background and clip share the theme's corner radius so nothing draws outside the rounded
    // shape. Padding comes after them, so the 16dp inset lies inside the gray area.
    // animateContentSize is last so it animates the padded size when the breakdown appears or
    // disappears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(grayF7, RoundedCornerShape(localCustomTheme.current.customVelmedexCornerRadius.appCornerRadius.generalCornerRadius))
            .clip(RoundedCornerShape(localCustomTheme.current.customVelmedexCornerRadius.appCornerRadius.generalCornerRadius))
            .padding(dimen16dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .fsMask()
        ) {
            // The total label is shown in sentence case and the payment method text in title case.
            PaymentHeader(
                totalPaid = item.totalPaidDescription.toCase(CaseType.SENTENCE),
                iconRes = item.paymentMethodIcon,
                paymentMethodText = item.paymentMethodText.toCase(CaseType.TITLE)
            )
            // The weighted spacer takes all leftover width, which pushes the chevron to the row's
            // end.
            Spacer(Modifier.weight(1f))
            // Because clickable comes before padding, the 8dp padding is part of the touch target.
            // graphicsLayer only rotates the drawn icon, so the layout never shifts while it
            // turns.
            Icon(
                painter = painterResource(id = R.drawable.ic_show_all_collapsed_black),
                contentDescription = stringResource(id = R.string.text_expand_collapse),
                modifier = Modifier
                    .clickable(
                        onClick = { expanded = !expanded }
                    )
                    .padding(dimen8dp)
                    .graphicsLayer(rotationZ = rotation)
            )
        }
        // The breakdown exists in composition only while expanded, so collapsing removes it
        // entirely rather than hiding it.
        if (expanded) {
            Spacer(modifier = Modifier.height(dimen16dp))
            TotalsContainerSavingsBreakDownComposable(
                item = item.totalsContainerSavingsBreakdownItem,
                onLantaViaIconClick = onLantaViaIconClick,
                onItemTotalInfoClick = onSubtotalProcessingInfoIconClick
            )
        }
    }
}

/**
 * The four previews differ only in the Brand value they hand to the shared helper.
 */
@Preview(showBackground = true)
@Composable
private fun OrderSummaryItemPreviewGAP() {
    OrderSummarySavingsBreakdownItemPreview(Brand.GAP)
}

@Preview(showBackground = true)
@Composable
private fun OrderSummaryItemPreviewON() {
    OrderSummarySavingsBreakdownItemPreview(Brand.OldNavy)
}

@Preview(showBackground = true)
@Composable
private fun OrderSummaryItemPreviewBR() {
    OrderSummarySavingsBreakdownItemPreview(Brand.BananaRepublic)
}

@Preview(showBackground = true)
@Composable
private fun OrderSummaryItemPreviewAT() {
    OrderSummarySavingsBreakdownItemPreview(Brand.Athleta)
}

@Composable
private fun OrderSummarySavingsBreakdownItemPreview(brand: Brand) {
    // The brand is set on the shared singleton during composition, before ComposeVelmedexTheme is
    // entered.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    ComposeVelmedexTheme {
        Column(Modifier.fillMaxWidth()) {
            // The only preview content is a full-width spacer that is SPACER_HEIGHT dp tall.
            Spacer(Modifier.height(SPACER_HEIGHT.dp))
        }
    }
}

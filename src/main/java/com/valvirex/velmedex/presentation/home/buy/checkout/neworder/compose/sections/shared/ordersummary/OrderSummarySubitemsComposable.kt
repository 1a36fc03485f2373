/*
 * Builds the text rows of a checkout order summary: a payment header, label-and-amount breakdown
 * rows in header, bold and normal weights, and two bold rows that carry an info icon. Each
 * breakdown row fills the width and uses SpaceBetween to push the label to the left edge and the
 * amount to the right, then hands both strings to the matching text composable. Those text
 * composables read size, weight, spacing, line height and typography from composition locals, so
 * the providers above this tree decide how every row looks. Only normal-weight text is masked for
 * FullStory, so the payment method line and normal breakdown rows are hidden in session recordings
 * while header and bold rows are not.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections.shared.ordersummary

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.fullstory.compose.fsMask
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen5_5dp as dimen5_5dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomColorsPalette as localCustomColorsPalette
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontSizes as localCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontWeights as localCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLetterSpacing as localCustomLetterSpacing
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLineHeight as localCustomLineHeight
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomTypography as localCustomTypography

/**
 * Stacks the total in header style above the payment method line. A null iconRes drops both the
 * image and its 8dp spacer, so the method text then starts flush left.
 */
@Composable
fun PaymentHeader(
    totalPaid: String,
    iconRes: Int?,
    paymentMethodText: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeaderItem(totalPaid)
        // The 5.5dp gap plus the row's 2dp vertical padding set the space between the total and
        // the method line.
        Spacer(modifier = Modifier.height(dimen5_5dp))

        Row(
            modifier = Modifier.padding(vertical = dimen2dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconRes != null) {
                // Decorative image with a null contentDescription, so accessibility services read
                // only the method text next to it.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(dimen8dp))
            }
            NormalItem(paymentMethodText)
        }
    }
}

/**
 * Label and amount both use header style, so the amount is as large as the label. Top alignment
 * keeps both aligned at their top edge if one of them wraps onto more lines.
 */
@Composable
fun BreakdownHeaderItem(
    label: String,
    amount: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        HeaderItem(label)
        HeaderItem(amount)
    }
}

/**
 * Color is fixed to black here, while bold and normal text take palette colors. The explicit size,
 * weight and spacing take precedence over the same values in style.
 */
@Composable
fun HeaderItem(text: String) {
    Text(
        text = text,
        color = Color.Black,
        fontSize = localCustomFontSizes.current.brandedGap_18_otherBrands_16,
        fontWeight = localCustomFontWeights.current.orderConfirmationHeaderWeight,
        letterSpacing = localCustomLetterSpacing.current.orderConfirmationLetterSpacing,
        style = localCustomTypography.current.brandedXLargeTextSize
    )
}

@Composable
fun BreakdownBoldItem(
    label: String,
    amount: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        BoldItem(label)
        BoldItem(amount)
    }
}

/**
 * Has no fsMask, so amounts shown in bold rows stay visible in recordings.
 */
@Composable
fun BoldItem(text: String) {
    Text(
        text = text,
        color = localCustomColorsPalette.current.orderSummaryBoldTitleTextColor,
        fontSize = localCustomFontSizes.current.brandedGap_AT_16_otherBrands_14,
        fontWeight = localCustomFontWeights.current.orderConfirmationHeaderWeight,
        lineHeight = localCustomLineHeight.current.orderSummaryBoldTitleLineHeight,
        style = localCustomTypography.current.brandedLargeTextStyle,
    )
}

/**
 * The default color is read from the palette at the call site, and a passed color applies to both
 * label and amount. The 4dp start padding indents these rows relative to header and bold rows.
 */
@Composable
fun BreakdownNormalItem(
    label: String,
    amount: String,
    color: Color = localCustomColorsPalette.current.orderSummaryNormalTitleTextColor,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimen4dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        NormalItem(label, color)
        NormalItem(amount, color)
    }
}

/**
 * Uses the same default color as BreakdownNormalItem, so calls that leave out color match either
 * way.
 */
@Composable
fun NormalItem(text: String, color: Color = localCustomColorsPalette.current.orderSummaryNormalTitleTextColor) {
    Text(
        text = text,
        modifier = Modifier.fsMask(), // Masks this text for FullStory
        color = color,
        fontSize = localCustomFontSizes.current.brandedGap_AT_14_otherBrands_12,
        fontWeight = localCustomFontWeights.current.orderConfirmationDescriptionWeight,
        letterSpacing = localCustomLetterSpacing.current.orderConfirmationLetterSpacing,
        lineHeight = localCustomLineHeight.current.orderSummaryNormalTitleLineHeight,
        style = localCustomTypography.current.brandedSmallTextSize
    )
}

/**
 * The label comes from a fixed string resource. The inner Row groups label, spacer and icon on the
 * left, so SpaceBetween only separates that group from the amount.
 */
@Composable
fun RegulatoryFeeRow(
    amount: String,
    onLantaViaIconClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BoldItem(stringResource(R.string.text_my_bag_totals_state_regulatory_fee))

            Spacer(modifier = Modifier.width(dimen4dp))

            // The 16dp icon is always clickable and only forwards the tap to the callback; the row
            // keeps no state of its own.
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = stringResource(R.string.text_state_regulatory_fee_info),
                modifier = Modifier
                    .size(dimen16dp)
                    .clickable(onClick = onLantaViaIconClick)
            )
        }

        BoldItem(amount)
    }
}

/**
 * The icon appears only when showInfo is true, and onInfoClick is ignored otherwise. For example,
 * showInfo true with a null onInfoClick renders the label, a 4dp spacer, a static icon and the
 * amount.
 */
@Composable
fun ItemTotalRow(
    itemTotalDesc: String,
    amount: String,
    showInfo: Boolean,
    onInfoClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BoldItem(itemTotalDesc)

            if (showInfo) {
                Spacer(modifier = Modifier.width(dimen4dp))

                // Both branches keep the icon at 16dp; only the clickable modifier depends on
                // onInfoClick, so a null callback never makes the icon tappable.
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = stringResource(R.string.info),
                    modifier = if (onInfoClick != null) {
                        Modifier
                            .size(dimen16dp)
                            .clickable(onClick = onInfoClick)
                    } else {
                        Modifier.size(dimen16dp)
                    }
                )
            }
        }

        BoldItem(amount)
    }
}

/*
 * Renders a membership join-now card for order confirmation: a rounded gray panel holding a header
 * row with a title and a button, and a description below it. All text comes from string resources
 * and is re-cased by extension functions. Fonts, colors, spacing and corner radii are read from
 * composition locals, so the card must be composed inside a theme that provides them. The button
 * only forwards clicks to the caller's onJoinNow lambda. The preview helpers set the current brand
 * on BrandManager and then compose the card inside ComposeVelmedexTheme.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomColorsPalette
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLetterSpacing
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLineHeight
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomTypography
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen40dp as dimen40dp
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.adjustWordCaseForGap
import com.valvirex.velmedex.presentation.utils.extensions.toCase

@Composable
fun JoinNowItemComposable(
    onJoinNow: () -> Unit
) {
    // Background and clip use the same six-corner radius, and padding comes after both. That lets
    // the gray fill reach the rounded edges while the content sits 16dp inside. If padding moved
    // ahead of background, the fill would shrink inward with the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = grayF7,
                shape = RoundedCornerShape(
                    LocalCustomBorderRadius.current.cornerRadius6
                )
            )
            .clip(
                RoundedCornerShape(LocalCustomBorderRadius.current.cornerRadius6)
            )
            .padding(all = dimen16dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header string is passed through adjustWordCaseForGap with two other resource
            // strings, the membership title and the brands text, as its array argument. Because of
            // this, the shown title can differ in case from the raw resource.
            val title = stringResource(id = R.string.text_order_confirmation_join_now_header).adjustWordCaseForGap(
                arrayOf(
                    stringResource(id = R.string.text_wallet_my_rewards_membership_title),
                    stringResource(id = R.string.text_brands)
                )
            )

            // weight(1f) gives the title whatever width the button leaves, so a long title wraps
            // onto more lines instead of pushing the button out of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = LocalCustomTypography.current.brandedLargeTextStyle,
                color = Color.Black,
                fontWeight = LocalCustomFontWeights.current.orderConfirmationHeaderWeight,
                lineHeight = LocalCustomLineHeight.current.orderSummaryBoldTitleLineHeight,
                letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing
            )
            // The start padding is applied after the fixed 40dp height. It adds a 16dp gap between
            // the title and the button.
            Button(
                onClick = onJoinNow,
                modifier = Modifier
                    .height(dimen40dp)
                    .padding(start = dimen16dp),
                shape = RoundedCornerShape(LocalCustomBorderRadius.current.cornerRadius6),
                colors = ButtonDefaults.buttonColors(
                    containerColor = LocalCustomColorsPalette.current.orderSummaryButtonTextColor
                ),
                contentPadding = PaddingValues(
                    horizontal = dimen16dp
                )
            ) {
                Text(text = stringResource(id = R.string.text_join_now))
            }
        }
        // The spacer is the only vertical gap between the header row and the description.
        Spacer(modifier = Modifier.height(dimen12dp))
        // The description resource is forced to sentence case with toCase before it is displayed.
        val description = stringResource(id = R.string.text_order_confirmation_join_now_description).toCase(
            CaseType.SENTENCE
        )

        // fillMaxWidth makes the text box span the whole panel. Without it, the Column's
        // CenterHorizontally alignment would center a short description.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            style = LocalCustomTypography.current.brandedLargeTextStyle,
            lineHeight = LocalCustomLineHeight.current.orderConfirmationDescriptionLineHeight,
            fontWeight = LocalCustomFontWeights.current.orderConfirmationDescriptionWeight,
            color = LocalCustomColorsPalette.current.orderSummaryBoldTitleTextColor,
            letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing
        )
    }
}

/**
 * Each of these wrappers renders the card under one fixed Brand by delegating to the private
 * helper below.
 */
@Preview
@Composable
fun PreviewJoinNowItemOldNavy() {
    JoinNowItemComposablePreview(Brand.OldNavy)
}

@Preview
@Composable
fun PreviewJoinNowItemGAP() {
    JoinNowItemComposablePreview(Brand.GAP)
}

@Preview
@Composable
fun PreviewJoinNowItemBananaRepublic() {
    JoinNowItemComposablePreview(Brand.BananaRepublic)
}

@Preview
@Composable
fun PreviewJoinNowItemAthleta() {
    JoinNowItemComposablePreview(Brand.Athleta)
}

@Composable
private fun JoinNowItemComposablePreview(brandPreview: Brand) {
    // This changes the BrandManager singleton during composition, and it runs before
    // ComposeVelmedexTheme is composed. The empty lambda means the button does nothing in previews.
    BrandManager.INSTANCE.setCurrentBrand(brandPreview)
    ComposeVelmedexTheme {
        JoinNowItemComposable(onJoinNow = {})
    }
}

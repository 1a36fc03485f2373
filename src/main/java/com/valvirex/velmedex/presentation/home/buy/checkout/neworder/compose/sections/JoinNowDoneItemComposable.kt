/*
 * Draws a rounded light-gray card with a check icon beside a caller-given header, and a fixed
 * description from string resources below it. Both texts are sentence-cased, and their weight,
 * spacing and line height come from the LocalCustom* composition locals of the current
 * composition. Each preview writes one brand to the shared BrandManager instance and then composes
 * the card inside ComposeVelmedexTheme, so the brand is set before the theme runs.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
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
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * Only the header varies per call, and it is shown sentence-cased, so the caller's own casing is
 * not kept. The description line always comes from the same string resource.
 */
@Composable
fun JoinNowDoneItemComposable(
    header: String
) {
    // The modifiers are applied in order. The rounded gray background is drawn first, then the
    // same 6-radius shape clips the content, and padding comes last so the 16dp inset falls inside
    // the gray area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(grayF7, RoundedCornerShape(LocalCustomBorderRadius.current.cornerRadius6))
            .clip(RoundedCornerShape(LocalCustomBorderRadius.current.cornerRadius6))
            .padding(dimen16dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription leaves the icon unlabeled for accessibility services, so
            // the header text next to it carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(dimen8dp))
            // The color is fixed black rather than taken from the palette. Explicit Text
            // parameters take precedence over the matching values in the branded style.
            Text(
                text = header.toCase(CaseType.SENTENCE),
                color = Color.Black,
                fontWeight = LocalCustomFontWeights.current.orderConfirmationHeaderWeight,
                letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
                lineHeight = LocalCustomLineHeight.current.orderSummaryBoldTitleLineHeight,
                style = LocalCustomTypography.current.brandedLargeTextStyle
            )
        }
        // An 8dp vertical gap separates the header row from the description.
        Spacer(modifier = Modifier.height(dimen8dp))
        // This text shares its letter spacing with the header but uses its own weight, line height
        // and palette color. Because it fills the width, the Column's centering does not move it.
        Text(
            text = stringResource(id = R.string.text_order_confirmation_join_now_done_description)
                .toCase(CaseType.SENTENCE),
            modifier = Modifier
                .fillMaxWidth(),
            color = LocalCustomColorsPalette.current.orderSummaryBoldTitleTextColor,
            fontWeight = LocalCustomFontWeights.current.orderConfirmationDescriptionWeight,
            letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
            lineHeight = LocalCustomLineHeight.current.orderConfirmationDescriptionLineHeight,
            style = LocalCustomTypography.current.brandedLargeTextStyle
        )
    }
}

/**
 * The four previews differ only in the brand they pass to the shared helper.
 */
@Preview(showBackground = true)
@Composable
fun PreviewJoinNowDoneItemOldNavy() {
    JoinNowDoneItemComposablePreview(brand = Brand.OldNavy)
}

@Preview(showBackground = true)
@Composable
fun PreviewJoinNowDoneItemGAP() {
    JoinNowDoneItemComposablePreview(brand = Brand.GAP)
}

@Preview(showBackground = true)
@Composable
fun PreviewJoinNowDoneItemBananaRepublic() {
    JoinNowDoneItemComposablePreview(brand = Brand.BananaRepublic)
}

@Preview(showBackground = true)
@Composable
fun PreviewJoinNowDoneItemAthleta() {
    JoinNowDoneItemComposablePreview(brand = Brand.Athleta)
}

@Composable
private fun JoinNowDoneItemComposablePreview(brand: Brand) {
    // This writes to a shared field, so the value stays set after the preview composes.
    BrandManager.INSTANCE.currentBrand = brand
    ComposeVelmedexTheme {
        // The sample header is cased by the composable like any real header.
        JoinNowDoneItemComposable(
            header = "Some Header",
        )
    }
}

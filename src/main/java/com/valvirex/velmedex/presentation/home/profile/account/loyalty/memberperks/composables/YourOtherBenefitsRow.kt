/*
 * Draws one benefit card for the member perks screen: a rounded light-gray box holding a text
 * column and, when present, an underlined call-to-action on its right. Font sizes, weights,
 * families and the link color all come from the member perks part of LocalCustomTheme. The row is
 * tappable only when the item carries a click event, which is handed back unchanged through
 * onRowClick. The preview renders a sample item inside BrandsPreview for each brand that
 * BrandPreviewProvider supplies.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.OtherBenefitItem
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.LightGrayF6 as lightGrayF6
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.memberPerksColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights

@Composable
fun YourOtherBenefitsRow(
    modifier: Modifier = Modifier,
    item: OtherBenefitItem,
    onRowClick: (MemberPerksUpstreamEvent) -> Unit = {}
) {
    // The theme is read once per composition, and every text style below copies from these five
    // values.
    val theme = LocalCustomTheme.current
    val colors = theme.memberPerksColors
    val fontWeight = theme.memberPerksFontWeights
    val fontFamily = theme.memberPerksFontFamilies
    val fontSizes = theme.memberPerksFontSizes

    // Modifier order sets the look: padding comes first and so acts as an outer margin, while clip
    // and background apply only inside it. Because clickable follows clip, the touch ripple stays
    // within the rounded corners.
    Box(
        modifier = modifier
            .padding(horizontal = dimen16dp, vertical = dimen4dp)
            .clip(RoundedCornerShape(dimen6dp))
            .background(lightGrayF6)
            .clickable(item.clickEvent != null) {
                // The enabled flag already blocks taps when clickEvent is null, and let passes the
                // non-null event straight to onRowClick.
                item.clickEvent?.let(onRowClick)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Row {
            // weight(1f) makes the column take whatever width the call-to-action leaves. With no
            // call-to-action it spans the whole row.
            Column(modifier = Modifier
                .padding(dimen16dp)
                .weight(1f)) {
                // With no pre-title nothing is drawn, so the title becomes the top line with no
                // extra gap.
                if (item.preTitle != null) {
                    Text(
                        modifier = Modifier.padding(bottom = dimen8dp),
                        text = item.preTitle,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = fontSizes.offerPreTitleFontSize,
                            fontWeight = fontWeight.titleRowBirthdayWeight,
                            fontFamily = fontFamily.rowOfferTitleFontFamily,
                        )
                    )
                }

                // The title and pre-title share a font family and weight and differ only in size.
                Text(
                    modifier = Modifier.padding(bottom = dimen8dp),
                    text = item.title,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = fontSizes.offerTitleFontSize,
                        fontWeight = fontWeight.titleRowBirthdayWeight,
                        fontFamily = fontFamily.rowOfferTitleFontFamily,
                        letterSpacing = fontSizes.rowOfferDescriptionLetterSpacing,
                    )
                )

                // The subtitle uses the title's font size but the description weight and body
                // style, so it differs from the title by weight rather than size.
                Text(
                    text = item.subtitle,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = fontSizes.offerTitleFontSize,
                        fontWeight = fontWeight.descriptionRowBirthdayWeight,
                        letterSpacing = fontSizes.rowOfferDescriptionLetterSpacing,
                    )
                )
                // Null, empty and whitespace-only dates such as "  " are all skipped, so no top
                // padding is added either.
                item.availableDates?.takeIf { it.isNotBlank() }?.let {
                    Text(
                        modifier = Modifier.padding(top = dimen8dp),
                        text = it,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = fontWeight.descriptionRowBirthdayWeight,
                            letterSpacing = fontSizes.rowOfferDescriptionLetterSpacing,
                        )
                    )
                }
            }

            // Only a non-null ctaText draws the link label. A tap anywhere on the box still
            // depends on clickEvent alone, not on this label.
            if (item.ctaText != null) {
                // CenterVertically centers the label against the height of the text column, so a
                // tall card keeps the label at its middle.
                Text(
                    text = item.ctaText,
                    modifier = Modifier
                        .padding(horizontal = dimen16dp)
                        .align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = colors.linkColor,
                        fontSize = fontSizes.offerCtaFontSize,
                        fontWeight = fontWeight.textLinkRowBirthdayWeight,
                        fontFamily = fontFamily.rowOfferTitleFontFamily,
                        letterSpacing = fontSizes.rowOfferDescriptionLetterSpacing,
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
        }
    }
}

/**
 * Each Brand value from BrandPreviewProvider produces its own preview of the same sample item.
 */
@BrandsPreview
@Composable
fun YourOtherBenefitsRowPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    BrandsPreview(brand) {
        // No onRowClick is passed here, so the default empty lambda takes the event. The card is
        // still clickable because clickEvent is set, but a tap does nothing.
        YourOtherBenefitsRow(
            item = OtherBenefitItem(
                preTitle = "You receive",
                title = "2nd MONTH 15% OFF",
                subtitle = "Enjoy 15% off your total purchase in one transaction, once every month.",
                ctaText = "DETAILS",
                availableDates = "Available Until Sep 30",
                clickEvent = MemberPerksUpstreamEvent.OnEarnAndRedeemClick("2nd MONTH 15% OFF"),
            )
        )
    }
}

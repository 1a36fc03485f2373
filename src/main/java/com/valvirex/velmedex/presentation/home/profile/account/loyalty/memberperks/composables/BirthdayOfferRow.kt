/*
 * Draws one birthday offer as a card in the member perks list: a rounded gray box with a title, a
 * description, an optional dates line and an underlined link label on the right. Colors, font
 * weights, families and sizes come from the current custom theme, read from a composition local. A
 * tap anywhere on the card goes through handleBirthdayOfferClick. That function turns the item
 * into one of two upstream events for the caller. A preview function renders a sample item for a
 * given brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BirthdayOfferItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUpstreamEvent
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.LightGrayF6 as lightGrayF6
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.memberPerksColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights

@Composable
fun BirthdayOfferRow(
    modifier: Modifier = Modifier,
    birthdayOfferItem: BirthdayOfferItem,
    onUpstreamEvent: (upstreamEvent: MemberPerksUpstreamEvent) -> Unit   = {}
) {
    // The theme is read on every composition. Each getter below maps it to the member perks
    // styling, so a theme change restyles the card on recomposition.
    val theme = LocalCustomTheme.current
    val colors = theme.memberPerksColors
    val fontWeights = theme.memberPerksFontWeights
    val fontFamilies = theme.memberPerksFontFamilies
    val fontSizes = theme.memberPerksFontSizes

    // Order matters here. The caller's modifier comes first. The 16dp/4dp padding then sits
    // outside the clip, so it acts as a margin that is neither gray nor tappable. Clip comes
    // before background and clickable, so both the fill and the touch ripple keep the 6dp rounded
    // corners.
    val containerModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = dimen16dp, vertical = dimen4dp)
        .clip(RoundedCornerShape(dimen6dp))
        .background(lightGrayF6)
        .clickable {
            // The click handler closes over the current item and callback, so a recomposed row
            // always sends its latest data.
            handleBirthdayOfferClick(birthdayOfferItem, onUpstreamEvent)
        }

    // This padding comes after clickable in the chain. The 16dp inset is therefore inside the
    // gray, tappable area, unlike the outer margin.
    Box(
        modifier = containerModifier.padding(dimen16dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight of 1 makes the text column take whatever width is left after the link
            // label is measured. Long titles or descriptions then wrap instead of pushing the link
            // off the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimen8dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = birthdayOfferItem.title,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = fontWeights.titleRowBirthdayWeight,
                        fontFamily = fontFamilies.rowOfferTitleFontFamily,
                        letterSpacing = fontSizes.rowOfferDescriptionLetterSpacing
                    )
                )
                Text(
                    text = birthdayOfferItem.description,
                    modifier = Modifier.padding(top = dimen8dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = fontWeights.descriptionRowBirthdayWeight,
                        letterSpacing = fontSizes.rowOfferDescriptionLetterSpacing
                    )
                )
                // An empty dates string hides this line, together with its 8dp top gap. The column
                // then ends at the description.
                if (birthdayOfferItem.availableDates.isNotEmpty()) {
                    Text(
                        text = birthdayOfferItem.availableDates,
                        modifier = Modifier.padding(top = dimen8dp),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = fontWeights.descriptionRowBirthdayWeight,
                            letterSpacing = fontSizes.rowOfferDescriptionLetterSpacing
                        )
                    )
                }
            }
            // The link label has no click handler of its own. A tap on it is handled by the card's
            // clickable, the same as a tap anywhere else.
            Text(
                text = birthdayOfferItem.textLink,
                modifier = Modifier
                    .padding(start = dimen8dp, top = dimen8dp, bottom = dimen8dp)
                    .align(Alignment.CenterVertically),
                style = MaterialTheme.typography.labelSmall.copy(
                    color = colors.linkColor,
                    fontSize = fontSizes.rowOfferTextLinkFontSize,
                    fontWeight = fontWeights.textLinkRowBirthdayWeight,
                    fontFamily = fontFamilies.rowOfferTitleFontFamily,
                    letterSpacing = fontSizes.rowOfferDescriptionLetterSpacing,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }
}

/**
 * This function picks the event from the isAddBirthday flag. When the flag is true, it sends
 * OnAddBirthdayClick with no payload. Otherwise it sends OnBirthdayOfferClick carrying the whole
 * item. With the row's default callback, both paths do nothing.
 */
private fun handleBirthdayOfferClick(
    birthdayOfferItem: BirthdayOfferItem,
    onUpstreamEvent: (upstreamEvent: MemberPerksUpstreamEvent) -> Unit
) {
    if (birthdayOfferItem.isAddBirthday) {
        onUpstreamEvent(MemberPerksUpstreamEvent.OnAddBirthdayClick)
    } else {
        onUpstreamEvent(MemberPerksUpstreamEvent.OnBirthdayOfferClick(birthdayOfferItem))
    }
}

/**
 * The brand comes in as a preview parameter from BrandPreviewProvider. The sample item has a
 * non-empty dates string, so all three lines of the text column are drawn. The event callback
 * stays at its no-op default, so taps in the preview send nothing.
 */
@Composable
fun OffersRowPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) = BrandsPreview(
    brand = brand,
    content = {
        BirthdayOfferRow(
            birthdayOfferItem = BirthdayOfferItem(
                title = "Birthday",
                description = "Earn a $15 reward to spend at ExampleStore some long text about the offer",
                textLink = "Learn more",
                availableDates = "Available, Jan 6 - Jan 22",
                barCode = "",
                promoCode = "",
                applicableBrands = "",
                legalTerms = ""
            )
        )
    }
)

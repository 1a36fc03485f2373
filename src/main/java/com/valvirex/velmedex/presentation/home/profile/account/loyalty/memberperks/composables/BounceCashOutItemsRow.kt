/*
 * Renders one rounded, tappable card in the member perks list for a single bounceback offer. The
 * offer's title and subtitle are stacked on the left, with an underlined view-code label on the
 * right. All typography and the link colour come from the custom theme, read once at the top. The
 * card reports taps only through the onEvent callback and holds no state of its own, so the caller
 * decides what a click does.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUpstreamEvent
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Gray33 as gray33
import com.valvirex.velmedex.presentation.utils.compose.LightGrayF6 as lightGrayF6
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.memberPerksColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights
import com.valvirex.profile.loyalty.domain.model.BouncebackOfferUI

/**
 * Displays a Bounce Cash offer row with its title, subtitle and an underlined "view code" link.
 * Clicking the row sends [MemberPerksUpstreamEvent.OnBounceCashOffersClick] for the offer.
 */
@Composable
fun BounceCashItemsRow(
    modifier: Modifier = Modifier,
    item: BouncebackOfferUI,
    onEvent: (MemberPerksUpstreamEvent) -> Unit = {}
) {
    // The custom theme is a composition local, so these values follow whichever theme an enclosing
    // provider supplies, and the card recomposes when that theme changes.
    val customTheme = LocalCustomTheme.current
    val memberPerksColors = customTheme.memberPerksColors
    val memberPerksFontWeights = customTheme.memberPerksFontWeights
    val memberPerksFontFamilies = customTheme.memberPerksFontFamilies
    val memberPerksFontSizes = customTheme.memberPerksFontSizes
    // Modifier order matters here. The padding comes first, so it is spacing outside the card. The
    // clip comes before the background and the click, so both the grey fill and the ripple stay
    // inside the rounded corners. Taps on the outer padding do not trigger the click.
    Box(
        modifier
            .padding(horizontal = dimen16dp, vertical = dimen4dp)
            .clip(RoundedCornerShape(dimen6dp))
            .background(lightGrayF6)
            .clickable {
                // The whole offer object is sent upstream, so the handler has every field it needs
                // and does not have to look the offer up again.
                onEvent.invoke(MemberPerksUpstreamEvent.OnBounceCashOffersClick(item))
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weight of 1 gives this column all the width the label does not use. A long title
            // therefore wraps inside the column instead of pushing the view-code label off the
            // card.
            Column(
                modifier = Modifier
                    .padding(dimen16dp)
                    .weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the bottom padding separates the title from the subtitle. The title's
                // letter spacing comes from the same theme value as the subtitle and the label, so
                // all three texts use the same spacing.
                Text(
                    text = item.title,
                    modifier = Modifier.padding(bottom = dimen8dp),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = memberPerksFontSizes.offerTitleFontSize,
                        fontWeight = memberPerksFontWeights.titleRowBirthdayWeight,
                        fontFamily = memberPerksFontFamilies.rowOfferTitleFontFamily,
                        letterSpacing = memberPerksFontSizes.rowOfferDescriptionLetterSpacing
                    )
                )
                // The subtitle uses the title's font size but sets no font family, so it keeps the
                // family from bodyMedium.
                Text(
                    text = item.subtitle,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray33,
                        fontSize = memberPerksFontSizes.offerTitleFontSize,
                        fontWeight = memberPerksFontWeights.descriptionRowBirthdayWeight,
                        letterSpacing = memberPerksFontSizes.rowOfferDescriptionLetterSpacing
                    )
                )
            }
            // This label is centred vertically while the text column is aligned to the top. It has
            // no click handler of its own, so a tap on it reaches the card's click handler.
            Text(
                text = stringResource(R.string.text_member_perks_view_code),
                modifier = Modifier
                    .padding(horizontal = dimen16dp)
                    .align(Alignment.CenterVertically),
                style = MaterialTheme.typography.labelSmall.copy(
                    color = memberPerksColors.linkColor,
                    fontSize = memberPerksFontSizes.offerCtaFontSize,
                    fontWeight = memberPerksFontWeights.textLinkRowBirthdayWeight,
                    fontFamily = memberPerksFontFamilies.rowOfferTitleFontFamily,
                    letterSpacing = memberPerksFontSizes.rowOfferDescriptionLetterSpacing,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }
}

/*
 * Renders the tappable header row of the birthday-offers section: the offer title on the left and
 * an arrow on the right that shows whether the section is open. The composable keeps no state of
 * its own, so the caller owns the expanded flag and flips it in onClick, which recomposes this row
 * with the other arrow. Text styling comes from the member-perks font tables of the current custom
 * theme, layered over the headline-medium typography.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BirthDayOffersUiModel
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights

@Composable
fun BirthdayOffersTitle(
    modifier: Modifier = Modifier,
    birthDayOffersUiModel: BirthDayOffersUiModel,
    isExpanded: Boolean,
    onClick: () -> Unit = {}
) {
    // All three tables come from the same composition local, so every brand theme must provide
    // member-perks weights, families and sizes.
    val fontWeights = localCustomTheme.current.memberPerksFontWeights
    val fontFamilies = localCustomTheme.current.memberPerksFontFamilies
    val fontSizes = localCustomTheme.current.memberPerksFontSizes

    // Because clickable comes before both paddings, the touch target and ripple cover the padded
    // area; the second padding makes the bottom inset larger than the top.
    Row(
        modifier = modifier.fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(horizontal = dimen16dp, vertical = dimen8dp)
            .padding(bottom = dimen4dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // copy keeps headlineMedium's other attributes, such as line height and letter spacing,
        // and overrides only size, weight and family.
        Text(

            text = birthDayOffersUiModel.title,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontSize = fontSizes.rowTitleOffersFontSize,
                fontWeight = fontWeights.offerTitleWeight,
                fontFamily = fontFamilies.benefitSectionTitleFontFamily
            )
        )

        // The value is a Painter despite its name: true shows the up arrow, false the down arrow.
        val iconResId = if (isExpanded) {
            painterResource(R.drawable.ic_arrow_up_loyalty)
        } else {
            painterResource(R.drawable.ic_arrow_down_loyalty)
        }
        // A null contentDescription makes accessibility services skip the icon, and align(Bottom)
        // overrides the row's centred alignment for this child only.
        Icon(
            painter = iconResId,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(dimen4dp)
        )
    }
}

@Composable
fun BirthdayOffersPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    // With isExpanded set to true and an empty inner card list, only the header with the up arrow
    // appears, once for each brand that is supplied.
    BrandsPreview(brand = brand) {
        BirthdayOffersTitle(
            modifier = Modifier,
            birthDayOffersUiModel = BirthDayOffersUiModel(
                title = stringResource(R.string.loyalty_birthday_offers),
                offers = listOf()
            ),
            isExpanded = true,
            onClick = {}
        )
    }
}

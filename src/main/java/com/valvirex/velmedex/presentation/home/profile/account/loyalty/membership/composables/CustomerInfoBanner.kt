/*
 * Draws a rounded, brand-coloured membership banner with a greeting line above a row that pairs an
 * icon with a customer description, all taken from a CustomerInfoBanner model. Colours, font
 * sizes, weights, families and the corner radius come from the current custom theme, while the
 * banner height is picked per Brand by a private helper. A preview composable renders the banner
 * once for each brand so the per-brand styling can be compared side by side.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.CustomerInfoBanner
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen72dp as dimen72dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen74dp as dimen74dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen75dp as dimen75dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.membershipColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile.accountLoyaltyBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.membership.membershipFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.membershipFontWeights

@Composable
fun CustomerInfoBanner(customerInfoBanner: CustomerInfoBanner, brand: Brand, modifier: Modifier = Modifier) {
    // These values are read from the LocalCustomTheme composition local, so whichever custom theme
    // the caller provides decides the banner's look; nothing here hardcodes colours or type sizes.
    val accountLoyaltyBorderRadius = LocalCustomTheme.current.accountLoyaltyBorderRadius
    val membershipColors = LocalCustomTheme.current.membershipColors
    val membershipFontWeights = LocalCustomTheme.current.membershipFontWeights
    val membershipFontSizes = LocalCustomTheme.current.membershipFontSizes

    // Order matters: the clip comes before the background so the colour follows the rounded
    // corners, and the padding comes after the background so the 12dp inset sits inside the
    // coloured area rather than around it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(getCustomerInfoBannerHeight(brand))
            .clip(RoundedCornerShape(accountLoyaltyBorderRadius.bannerInfo))
            .background(membershipColors.customerInfoBannerBackgroundColor)
            .padding(dimen12dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The Column does not fill the Box's height, so the visible gap between the greeting and
        // the icon row comes from the 8dp Spacer below.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Starts from the Material headlineMedium style and overrides its colour, size, weight
            // and family with theme values, so only the unset properties fall back to the
            // typography defaults.
            Text(
                text = customerInfoBanner.greeting,
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = membershipColors.greetingInfoBannerColor,
                    fontSize = membershipFontSizes.greetingInfoBannerSize,
                    fontWeight = membershipFontWeights.greetingInfoBannerWeight,
                    fontFamily = LocalCustomTheme.current.accountFontFamilies.greetingInfoBannerFontFamily
                )
            )

            Spacer(modifier = Modifier.height(dimen8dp))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null contentDescription marks the icon as decorative, so accessibility
                // services skip it and announce only the text beside it.
                Icon(
                    painter = painterResource(id = customerInfoBanner.icon),
                    contentDescription = null,
                    modifier = Modifier.height(dimen20dp),
                    tint = membershipColors.customerDescriptionIconInfoBannerColor
                )

                Spacer(modifier = Modifier.width(dimen4dp))

                // No font family is set here, unlike the greeting, so this text keeps the family
                // defined by bodyMedium.
                Text(
                    text = customerInfoBanner.customerDescription,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = membershipColors.customerDescriptionInfoBannerColor,
                        fontSize = membershipFontSizes.customerDescriptionInfoBannerSize,
                        fontWeight = membershipFontWeights.customerDescriptionIconInfoBannerWeight
                    )
                )
            }
        }
    }
}

// Banner height differs per brand.
private fun getCustomerInfoBannerHeight(brand: Brand) =
    when (brand) {
        // The when is exhaustive over Brand, so adding a new Brand value breaks compilation until
        // it gets a height here. For example, 74dp minus the 12dp padding at top and bottom leaves
        // 50dp for the greeting, spacer and icon row.
        Brand.GAP -> dimen74dp
        Brand.OldNavy -> dimen75dp
        Brand.BananaRepublic -> dimen74dp
        Brand.Athleta -> dimen72dp
    }

/**
 * BrandPreviewProvider supplies the brand values, and the tooling renders one preview for each of
 * them.
 */
@Composable
@Preview
fun CustomerInfoBannerBrandsPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand,
) {
    BrandsPreview(brand) {
        Surface(
            Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp), color = Color.White
        ) {
            // The arguments are positional, so their order must match the model's constructor: a
            // greeting string, a drawable resource id, a description string, and null for the last
            // field.
            CustomerInfoBanner(
                CustomerInfoBanner(
                    "Hi, Clementine",
                    R.drawable.ic_core_loyalty_hub,
                    "Enthusiast Member",
                    null
                ),
                brand = brand
            )
        }
    }
}

/*
 * Renders a membership benefits panel: a separator, a centred heading over a row of four brand
 * logos, a benefits heading, one icon row per benefit, and a learn-more button. All text and
 * benefit entries come from MembershipBenefitsUiModel. The four logos are fixed drawables that do
 * not depend on the model. Fonts and letter spacing are read from the current custom theme, so the
 * same layout restyles itself per theme. The preview renders the panel once for each brand
 * supplied by BrandPreviewProvider, wrapped in BrandsPreview.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.BenefitItemUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipBenefitsUiModel
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.GrayFB as grayFB
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountLoyaltyFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.membership.membershipFontSizes

/**
 * The separator and first spacer are emitted before the Column, as siblings in the caller's
 * layout. The caller's modifier therefore applies only to the Column, not to the separator above
 * it.
 */
@Composable
fun FeaturedBenefits(
    modifier: Modifier = Modifier,
    item: MembershipBenefitsUiModel,
    onLearnMoreClick: () -> Unit = {}
) {
    // Because the separator sits outside the Column, neither the 16dp Column padding nor the
    // caller's modifier affects it. Arguments are passed positionally, so their order must match
    // MembershipSeparator's parameter list.
    MembershipSeparator(
        Modifier,
        dimen16dp,
        grayFB,
        true,
        true,
    )
    Spacer(modifier = Modifier.height(dimen12dp))
    // The padding is applied after fillMaxSize, so the column first takes all available space and
    // then insets its content by 16dp on every side.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(dimen16dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The custom theme becomes the receiver, so the three font getters below resolve against
        // it without an explicit receiver. Their sizes and families follow whichever theme is
        // current in the composition.
        with(localCustomTheme.current) {
            val membershipSizes = membershipFontSizes
            val loyaltyFonts = accountLoyaltyFontFamilies
            val profileFonts = accountFontFamilies
            // Brands section
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The brands title uses labelMedium at medium weight with the loyalty tier font,
                // centred above the logo row.
                Text(
                    text = item.brandsTitle,
                    letterSpacing = membershipSizes.oneMemberTitleLetterSpacing,
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Medium,
                        fontFamily = loyaltyFonts.loyaltyStatusTierFontFamily,
                    ),
                )
                Spacer(modifier = Modifier.height(dimen16dp))
                // SpaceEvenly splits the width left after the 16dp side padding into equal gaps
                // around and between the four logos.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimen16dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // contentScale None draws each logo at its intrinsic size without scaling. A
                    // null contentDescription marks the logo as decorative, so screen readers skip
                    // it and brandsTitle is the only text describing this row.
                    Image(
                        painter = painterResource(R.drawable.member_ship_gp_logo),
                        contentDescription = null,
                        contentScale = ContentScale.None,
                    )
                    Image(
                        painter = painterResource(R.drawable.member_ship_br_logo),
                        contentDescription = null,
                        contentScale = ContentScale.None,
                    )
                    Image(
                        painter = painterResource(R.drawable.member_ship_on_logo),
                        contentDescription = null,
                        contentScale = ContentScale.None,
                    )
                    Image(
                        painter = painterResource(R.drawable.member_ship_at_logo),
                        contentDescription = null,
                        contentScale = ContentScale.None,
                    )
                }
            }
            // The gap between the logo row and the benefits heading adds to the heading's own 24dp
            // vertical padding, giving 44dp above the heading text.
            Spacer(modifier = Modifier.height(dimen20dp))
            // Benefits section
            Text(
                text = item.benefitsTitle,
                letterSpacing = membershipSizes.titleLetterSpacing,
                color = Color.Black,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimen24dp),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = membershipSizes.greetingInfoBannerSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = profileFonts.loyaltyImageCardTitleFontFamily,
                ),
            )
            // One BenefitsIconListItem is emitted per entry, in list order. With an empty list,
            // nothing is emitted here, and the heading is followed directly by the spacer and
            // button.
            item.items.forEach { benefit ->
                BenefitsIconListItem(
                    painterResource(benefit.imageRes),
                    benefit.title,
                    benefit.description,
                )
            }
            Spacer(modifier = Modifier.height(dimen20dp))
            // onLearnMoreClick defaults to an empty lambda, so the button still renders when no
            // handler is passed, but a tap does nothing.
            ActionButton(title = item.learnMoreText, onClick = onLearnMoreClick)
        }
    }
}

/**
 * Each preview instance receives one Brand from BrandPreviewProvider, so the panel appears once
 * per brand.
 */
@Preview
@Composable
fun FeaturedBenefitsPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand = brand) {
        // The trailing empty lambda fills onLearnMoreClick. The modifier keeps its default.
        FeaturedBenefits(
            item = MembershipBenefitsUiModel(
                brandsTitle = "Use your Example membership at any of these brands:",
                benefitsTitle = "Featured Benefits",
                items = listOf(
                    BenefitItemUiModel(
                        imageRes = R.drawable.member_ship_free_shipping_logo,
                        title = "Free Shipping",
                        description = "Earn perks from every purchase"
                    ),
                    BenefitItemUiModel(
                        imageRes = R.drawable.member_ship_same_day_delivery_logo,
                        title = "Same Day Delivery",
                        description = "Get your order the day you placed it. Eligible items only. Available in select cities."
                    )
                ),
                learnMoreText = "Learn More"
            )
        ) { }
    }
}

/*
 * Renders one benefit row, with an icon on the left and a title stacked above a description on the
 * right, styled from the custom theme's loyalty font sizes, weights, colors and font families. The
 * row layout is built once as a composable lambda. It is then either emitted directly or wrapped
 * in a clickable Box, depending on whether an onClick handler is supplied. The preview function
 * renders a sample row for each brand the preview provider supplies.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.BenefitIconAlignWeight as benefitIconAlignWeight
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.accountLoyaltyColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.membership.membershipFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.accountLoyaltyFontWeights

/**
 * The caller's modifier starts the Row's chain, before fillMaxWidth and the padding from values.
 * By default values adds only 20dp of bottom padding, which spaces consecutive rows in a list.
 */
@Composable
fun BenefitsIconListItem(
    imagePainter: Painter,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(bottom = dimen20dp),
    onClick:(() -> Unit)? = null
) {
    // The theme groups are read here in composable scope, so the content lambda below captures
    // them instead of looking them up again.
    val theme = LocalCustomTheme.current
    val accountLoyaltyFontSize = theme.membershipFontSizes
    val accountLoyaltyFontWeight = theme.accountLoyaltyFontWeights
    val accountLoyaltyColorScheme = theme.accountLoyaltyColors

    // Holding the layout in a lambda lets the same row be placed inside the clickable Box or on
    // its own without duplicating it.
    val content = @Composable {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(values),
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription marks the icon as decorative for accessibility.
            // ContentScale.None draws the painter at its own size without scaling it to the
            // bounds.
            Image(
                painter = imagePainter,
                contentDescription = null,
                contentScale = ContentScale.None
            )
            Spacer(Modifier.width(dimen16dp))
            // Weight makes the text column take the width left after the icon and the 16dp spacer,
            // so long text wraps instead of widening the row.
            Column(modifier = Modifier.weight(benefitIconAlignWeight)) {
                // The title passes Color.Black explicitly and fixes the weight to Normal, so the
                // theme's loyalty color and weight do not apply to it.
                Text(
                    text = title,
                    color = Color.Black,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = accountLoyaltyFontSize.greetingInfoBannerSize,
                        fontWeight = FontWeight.Normal,
                        fontFamily = theme.accountFontFamilies.loyaltyImageCardTitleFontFamily
                    ),
                    letterSpacing = accountLoyaltyFontSize.titleLetterSpacing
                )
                Spacer(modifier = Modifier.height(dimen6dp))
                // Color.Unspecified makes Text fall back to the color set in the copied style, so
                // the theme's description color is the one used.
                Text(
                    text = description,
                    color = Color.Unspecified,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = accountLoyaltyColorScheme.yourBenifitDescriptionColor,
                        fontSize = accountLoyaltyFontSize.customerDescriptionInfoBannerSize,
                        fontWeight = accountLoyaltyFontWeight.imageCardDescriptionWeight,
                        fontFamily = theme.accountFontFamilies.loyaltyImageCardTitleFontFamily
                    ),
                    letterSpacing = accountLoyaltyFontSize.subTitleLetterSpacing,
                    lineHeight = accountLoyaltyFontSize.featureBenifitSubTitleLineHeight
                )
            }
        }
    }
    // Wrap the content in a clickable box only when a click handler is given
onClick?.let {
    // Here clickable sits on the Box rather than the Row, so the tap target is the whole row
    // including its padding. The caller's modifier still applies only to the inner Row.
    Box(
        modifier = Modifier.clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
} ?:
    content()

}



@Composable
fun BenefitsIconListItemPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand = brand) {
        Surface(color = Color.White) {
            // Only the required arguments are passed, so the preview uses the default bottom
            // padding and a null onClick, which skips the clickable Box.
            BenefitsIconListItem(
                imagePainter = painterResource(id = R.drawable.returns_icon),
                title = "Free Shipping",
                description = "Receive free shipping on orders over $50."
            )
        }
    }
}

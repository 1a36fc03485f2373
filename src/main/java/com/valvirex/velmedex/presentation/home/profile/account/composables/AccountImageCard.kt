/*
 * Draws a clickable card that stacks three layers in one Box: a cropped background image, a
 * full-size colour layer, and a constraint layout holding a title, a fixed icon and a description.
 * Corner radius, text colours, sizes, weights and the title font all come from the custom theme in
 * LocalCustomTheme, so the card restyles with whichever theme is provided above it. A preview
 * function renders one brand wrapper for each brand the preview provider supplies.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.accountLoyaltyColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile.accountLoyaltyBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountLoyaltyFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.accountLoyaltyFontWeights

/**
 * The clickable modifier is always applied, so even with the default empty onClick the card still
 * gets click handling. The caller's modifier comes first in the chain, so any padding the caller
 * adds falls outside the clickable area.
 */
@Composable
fun AccountImageCard(
    title: String,
    description: String,
    painter: Painter,
    backgroundColor: Color,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Reading the composition local makes this card recompose whenever a different custom theme is
    // provided, so every styling value below follows the active theme.
    val theme = LocalCustomTheme.current
    val accountLoyaltyBorderRadius = theme.accountLoyaltyBorderRadius
    val accountLoyaltyColors = theme.accountLoyaltyColors
    val accountLoyaltyFontWeights = theme.accountLoyaltyFontWeights
    val accountLoyaltyFontSizes = theme.accountLoyaltyFontSizes

    // Elevation is fixed at zero, so the card takes its look only from the rounded shape and its
    // layered content.
    Card(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(accountLoyaltyBorderRadius.imageCardCornerRadius),
        elevation = CardDefaults.cardElevation(defaultElevation = dimen0dp)
    ) {
        // Children are drawn in order, with later ones on top: first the image, then the colour
        // layer, then the text and icon. The image shows through only where backgroundColor is not
        // fully opaque.
        Box(contentAlignment = Alignment.TopStart) {
            // Crop scales the image until it fills the box and trims the excess. With TopCenter
            // alignment, extra height is cut from the bottom and extra width is split between both
            // sides. For example, a 100×200 image in a 100×100 card keeps only its top half.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
            // Colour layer drawn over the image
            Box(modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor))
            // The 16dp side padding and 24dp top and bottom padding keep the text and icon clear
            // of the rounded edges.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimen16dp, vertical = dimen24dp)
            ) {
                val (titleRef, iconRef, descriptionRef) = createRefs()

                Text(
                    text = title,
                    modifier = Modifier.constrainAs(titleRef) {
                        start.linkTo(parent.start)
                        // fillToConstraints stretches the title between the parent start and 8dp
                        // before the icon. A long title therefore wraps instead of running under
                        // the icon.
                        end.linkTo(iconRef.start, margin = dimen8dp)
                        bottom.linkTo(iconRef.bottom)
                        width = Dimension.fillToConstraints
                    },
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = accountLoyaltyColors.imageCardTitleColor,
                        fontSize = accountLoyaltyFontSizes.imageCardTitleSize,
                        fontWeight = accountLoyaltyFontWeights.imageCardTitleWeight,
                        fontFamily = theme.accountFontFamilies.loyaltyImageCardTitleFontFamily
                    ),
                )

                // The icon is pinned to the right edge and always tinted white, whatever the
                // theme's text colours are.
                Icon(
                    painterResource(R.drawable.ic_nav_image_card_account_loyalty),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(iconRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(descriptionRef.top, margin = dimen8dp)
                    },
                    tint = Color.White
                )

                Text(
                    text = description,
                    modifier = Modifier.constrainAs(descriptionRef) {
                        start.linkTo(parent.start)
                        end.linkTo(titleRef.end)
                        // The description's end is tied to the title's end, so both texts share
                        // the same horizontal span left of the icon. Its top sits 8dp below the
                        // title.
                        top.linkTo(titleRef.bottom, margin = dimen8dp)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    },
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = accountLoyaltyColors.imageCardDescriptionColor,
                        fontSize = accountLoyaltyFontSizes.imageCardDescriptionSize,
                        fontWeight = accountLoyaltyFontWeights.imageCardDescriptionWeight,
                    ),
                )
            }
        }
    }
}

/**
 * Called once for each Brand value that BrandPreviewProvider yields, and passes that brand to
 * BrandsPreview.
 */
@Composable
fun AccountImageCardPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand = brand) {}
}

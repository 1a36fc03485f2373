/*
 * Shows a remote image cropped to a fixed 3:4 frame, with an optional text badge over its
 * lower-left corner. The image is loaded through a Coil async painter, and the painter's state
 * decides whether a gray placeholder covers the image. The caller supplies the badge's colors,
 * font size, weight and family. A preview renders the component for each brand and takes the badge
 * styling from that brand's custom theme.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.TextUnit
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.GrayC4 as grayC4
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.marketplaceColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.marketplaceFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme

/**
 * Width divided by height for the image frame, so an image 300dp wide is laid out 400dp tall.
 */
private const val IMAGE_RATIO = 0.75f

@Composable
fun BadgedImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    badgeText: String?,
    onClick: () -> Unit = {},
    badgeBackgroundColor: Color = Color.Unspecified,
    badgeTextColor: Color = Color.Unspecified,
    badgeTextFontSize: TextUnit = TextUnit.Unspecified,
    badgeFontWeight: FontWeight,
    badgeFontFamily: FontFamily? = null,
) {
    // Remembered across recompositions, so one painter both draws the image and reports its load
    // state.
    val painter = rememberAsyncImagePainter(model = imageUrl)
    // Reading the state during composition makes the placeholder check below run again as the load
    // moves through its states.
    val painterState = painter.state

    // The Box takes its size from the Image, so anything using matchParentSize covers exactly the
    // cropped frame.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Image cropped to a fixed aspect ratio
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(IMAGE_RATIO)
                .clickable { onClick() },
            contentScale = ContentScale.Crop
        )

        // Placeholder until the image has loaded successfully
        if (painterState !is AsyncImagePainter.State.Success) {
            // Drawn after the Image, so it sits on top of it; it stays for every state other than
            // Success, including a failed or empty load.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(grayC4)
            )
        }

        // Badge on bottom-left corner
        if (!badgeText.isNullOrEmpty()) {
            // The first padding keeps the badge 8dp in from the frame edge before the background
            // is painted, and the second pads the text inside the colored area; swapping them
            // would change where the color stops. The align call places the badge at the bottom
            // even though the Box aligns content to the top. A badge text that is null or empty
            // shows no badge at all.
            Text(
                text = badgeText,
                modifier = Modifier
                    .padding(dimen8dp)
                    .background(badgeBackgroundColor)
                    .padding(horizontal = dimen6dp, vertical = dimen4dp)
                    .align(Alignment.BottomStart),
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = badgeTextColor,
                    fontSize = badgeTextFontSize,
                    fontWeight = badgeFontWeight,
                    fontFamily = badgeFontFamily
                )
            )
        }
    }
}

@Composable
fun BadgedImagePreview(
    @PreviewParameter(BrandPreviewProvider::class)
    brand: Brand
) {
    val customTheme = localCustomTheme.current
    BrandsPreview(brand = brand) {
        // Running inside this scope lets the getMarketplace lookups resolve against the custom
        // theme read above.
        with(customTheme) {
            BadgedImage(
                imageUrl = "https://example.com/image.jpg",
                badgeText = "New",
                onClick = {},
                badgeBackgroundColor = marketplaceColors.badgeBackgroundColor,
                badgeTextColor = marketplaceColors.badgeTextColor,
                badgeTextFontSize = marketplaceFontSizes.badgeTextFontSize,
                badgeFontWeight = marketplaceFontWeights.badgeTextFontWeight,
                badgeFontFamily = marketplaceFontFamilies.marketplaceFontFamily
            )
        }
    }
}

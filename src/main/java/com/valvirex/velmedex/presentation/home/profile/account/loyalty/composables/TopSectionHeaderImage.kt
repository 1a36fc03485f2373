/*
 * Draws a full-width header: a cropped, darkened background image with a white title and subtitle
 * stacked on top of it. The background follows the size of the text column rather than the other
 * way round, so the padding passed in sets the header's height. All subtitle styling and the tint
 * come from the current custom theme.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen62dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.marketplaceColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.marketplaceFontWeights
import androidx.compose.ui.unit.Dp

/**
 * Unlike paddingTop, paddingBottom has no default, so every caller has to choose it. Together with
 * paddingTop, it adds directly to the header's height.
 */
@Composable
fun TopSectionHeaderImage(
    imageTitle: String,
    imageSubtitle: String,
    titleFontStyle: TextStyle,
    paddingTop: Dp = Dimen62dp,
    paddingBottom: Dp,
    painter: Painter,
    modifier: Modifier = Modifier
) {
    // All three style groups come from a single LocalCustomTheme read. A different theme therefore
    // swaps the subtitle size, subtitle weight and image tint together.
    val theme = LocalCustomTheme.current
    val marketplaceFonts = theme.marketplaceFontWeights
    val marketplaceFontsSizes = theme.marketplaceFontSizes
    val marketplaceColors = theme.marketplaceColors

    // Because the Image uses matchParentSize, it takes no part in measuring this Box. Only the
    // Column sets the height: title height, plus 8dp, plus subtitle height, plus paddingTop (62dp
    // by default) and paddingBottom.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Header background image darkened by the marketplace tint
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(
                marketplaceColors.headerBackgroundAlphaColor,
                BlendMode.Darken
            )
        )
        // The vertical padding is applied before the 20dp horizontal padding. The text therefore
        // lays out in the full width minus 40dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingTop, bottom = paddingBottom)
                .padding(horizontal = Dimen20dp),
            verticalArrangement = Arrangement.spacedBy(Dimen8dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title style comes entirely from the caller. Only the colour is forced to white,
            // so it stays readable over the darkened image.
            Text(
                text = imageTitle,
                color = Color.White,
                style = titleFontStyle
            )
            // The subtitle starts from bodySmall and replaces only the size, weight and alignment.
            // Its other bodySmall attributes carry over unchanged.
            Text(
                text = imageSubtitle,
                color = Color.White,
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = marketplaceFontsSizes.marketplaceHeaderSubTitleFontSize,
                    fontWeight = marketplaceFonts.marketplaceHeaderSubTitleFontWeight,
                    textAlign = TextAlign.Start
                )
            )
        }
    }
}

/**
 * The preview runs once for each Brand that BrandPreviewProvider supplies, each inside that
 * brand's BrandsPreview wrapper.
 */
@Composable
fun TopSectionHeaderImagePreview(@PreviewParameter(BrandPreviewProvider::class) brand : Brand) {
    BrandsPreview(brand) {

    }
}

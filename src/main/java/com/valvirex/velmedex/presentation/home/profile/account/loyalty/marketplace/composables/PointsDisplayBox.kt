/*
 * Renders a rounded light-gray box with a label and a bold point value side by side, styled from
 * the marketplace font settings of the current custom theme. The main composable reads the theme,
 * then wraps a row of two texts in a padded background box. The preview functions each pass one
 * brand to a shared helper, which sets that brand on the BrandManager singleton before composing
 * the box with sample text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.GrayF3 as grayF3
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.marketplaceFontWeights

@Composable
fun PointsDisplayBox(
    modifier: Modifier = Modifier,
    description: String,
    point: String,
) {
    // The theme is read during composition, so the box follows whatever LocalCustomTheme is
    // provided above it. Both the weight and the font family come from that theme's marketplace
    // sets.
    val theme = LocalCustomTheme.current
    val marketPointFontWeight =
        theme.marketplaceFontWeights.marketPointFontWeight
    val textBoldFontFamily =
        theme.marketplaceFontFamilies.textBoldFontFamily

    // The background is applied before the padding, so the gray shape also covers the padded area.
    // Swapping the two would shrink the gray area to the bounds of the text.
    Box(
        modifier = modifier
            .background(grayF3, RoundedCornerShape(dimen6dp))
            .padding(horizontal = dimen8dp, vertical = dimen12dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimen1dp, Alignment.CenterHorizontally)
        ) {
            Text(
                text = description,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Copying bodyMedium keeps the label's size and other style values, so only the weight
            // and family differ for the value.
            Text(
                text = point,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = marketPointFontWeight,
                    fontFamily = textBoldFontFamily
                ),
            )
        }
    }
}

@Preview(showBackground = true, name = "Gap")
@Composable
fun PointAvailableTextPreviewGap() {
    PointAvailableTextPreview(brand = Brand.GAP)
}

@Preview(showBackground = true, name = "OldNavy")
@Composable
fun PointAvailableTextPreviewOldNavy() {
    PointAvailableTextPreview(brand = Brand.OldNavy)
}

@Preview(showBackground = true, name = "BR")
@Composable
fun PointAvailableTextPreviewBananaRepublic() {
    PointAvailableTextPreview(brand = Brand.BananaRepublic)
}

@Preview(showBackground = true, name = "Athleta")
@Composable
fun PointAvailableTextPreviewAthleta() {
    PointAvailableTextPreview(brand = Brand.Athleta)
}

@Composable
fun PointAvailableTextPreview(brand: Brand) {
    // This mutates a shared singleton as a side effect of composition. It must run before
    // PointsDisplayBox so the sample is drawn after the brand switch.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    PointsDisplayBox(description = "Available:", point = "1,490 pts")
}

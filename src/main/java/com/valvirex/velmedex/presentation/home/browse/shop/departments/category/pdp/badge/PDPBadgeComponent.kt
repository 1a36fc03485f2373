/*
 * Draws a single-line product badge whose background, corner shape, text colour, font size, weight
 * and letter spacing all come from per-brand lookups in PDPBadgingConstants. The caller passes a
 * brand and a raw label, and the label's casing is switched by brand before it is shown. A private
 * preview renders the badge once for each brand given by BrandPreviewBadgeParameterProvider.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase

@Composable
fun PDPBadgeComponent(modifier: Modifier = Modifier, brand: Brand, label: String) {
    // Background comes before padding, so the fill and shape also cover the 6dp by 4dp inset;
    // swapping the two would shrink the coloured area to the text alone.
    Box(
        modifier = modifier
            .background(
                color = PDPBadgingConstants.labelBackground(brand),
                shape = PDPBadgingConstants.cornerShape(brand)
            )
            .padding(
                horizontal = PDPBadgingConstants.Dimensions.BADGE_PADDING_HORIZONTAL.dp,
                vertical = PDPBadgingConstants.Dimensions.BADGE_PADDING_VERTICAL.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // Width is capped at 185dp and lines at one, so a long label ends in an ellipsis, and the
        // whole badge is at most 197dp wide with padding. The explicit colour, size, weight and
        // spacing override those parts of labelMedium.
        Text(
            text = if (brand == Brand.Athleta) label.toTitleCase() else label.toSentenceCase(),
            modifier = Modifier.widthIn(
                min = PDPBadgingConstants.Dimensions.BADGE_WIDTH_MINIMUM.dp,
                max = PDPBadgingConstants.Dimensions.BADGE_WIDTH_MAXIMUM.dp
            ),
            color = PDPBadgingConstants.labelColor(brand),
            fontSize = PDPBadgingConstants.labelFontSize(brand).sp,
            fontWeight = PDPBadgingConstants.labelWeight(brand),
            letterSpacing = PDPBadgingConstants.letterSpacing(brand).sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = PDPBadgingConstants.Dimensions.LABEL_MAX_LINES,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Preview
@Composable
private fun PDPBadgePreview(
    @PreviewParameter(BrandPreviewBadgeParameterProvider::class) brand: Brand
) {
    Surface {
        PDPBadgeComponent(
            brand = brand,
            label = "BEST SELLER"
        )
    }
}

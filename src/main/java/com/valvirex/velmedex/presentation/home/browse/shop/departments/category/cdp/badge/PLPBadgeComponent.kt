/*
 * Renders a one-line badge whose look depends on the brand. The label is recased per brand, cut to
 * a character limit, then drawn inside a padded, shaped and colored background. Every color,
 * weight, size, spacing and shape comes from PLPBadgeConstants lookups keyed by the same brand, so
 * styling changes belong there rather than here. A private preview renders the badge once per
 * brand from BrandPreviewBadgeParameterProvider.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.badge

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
import androidx.compose.ui.unit.sp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen185dp as dimen185dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase

/**
 * Displays a product label badge in the Product Listing Page (PLP).
 *
 * The badge renders promotional or informational text (for example:
 * "BEST SELLER").
 *
 * Visual styling adapts dynamically based on the provided [Brand] to match each
 * brand's design system regarding typography, colors, spacing, and geometry.
 *
 * The component automatically formats the text using brand-specific rules:
 * - Athleta → Title Case
 * - Other brands → Sentence case
 *
 * The label is limited to a maximum number of characters and is displayed
 * within a single line using ellipsis overflow.
 *
 * The badge width follows the text length, up to a maximum width.
 *
 * Example usage:
 * ```
 * PLPBadgeComponent(
 *     brand = brand,
 *     label = "NEW ARRIVAL"
 * )
 * ```
 */
@Composable
fun PLPBadgeComponent(
    modifier: Modifier = Modifier,
    brand: Brand,
    label: String
) {
    // Recasing happens before the take below, so the character limit counts characters of the
    // recased string. Brand.Athleta goes through toTitleCase and every other brand through
    // toSentenceCase.
    val formattedLabel = when (brand) {
        Brand.Athleta -> label.toTitleCase()
        else -> label.toSentenceCase()
    }

    // The caller's modifier is applied first, then background, then padding. Because background
    // comes before padding, the colored shape also covers the padding around the text; swapping
    // the two would leave the padding uncolored.
    Box(
        modifier = modifier
            .background(
                color = PLPBadgeConstants.labelBackground(brand),
                shape = PLPBadgeConstants.cornerShape(brand)
            )
            .padding(horizontal = dimen6dp, vertical = dimen4dp),
        contentAlignment = Alignment.Center
    ) {
        // Two limits cut the label. take keeps at most LABEL_MAX_LETTERS characters: a
        // 20-character label keeps its first 16, and "BEST SELLER" at 11 stays whole. If those
        // characters still exceed the dimen185dp width on the single allowed line, the line ends
        // in an ellipsis. The explicit color, fontSize, fontWeight and letterSpacing take
        // precedence over labelMedium, which supplies the rest of the text style.
        Text(
            modifier = Modifier.widthIn(min = dimen0dp, max = dimen185dp),
            text = formattedLabel.take(PLPBadgeConstants.Dimensions.LABEL_MAX_LETTERS),
            color = PLPBadgeConstants.labelColor(brand),
            fontSize = PLPBadgeConstants.labelFontSize(brand).sp,
            fontWeight = PLPBadgeConstants.labelWeight(brand),
            letterSpacing = PLPBadgeConstants.letterSpacing(brand).sp,
            maxLines = PLPBadgeConstants.Dimensions.LABEL_MAX_LINES,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Preview component for visually validating [PLPBadgeComponent]
 * styles across all supported [Brand] variants.
 *
 * The preview renders the badge using the predefined
 * [BrandPreviewBadgeParameterProvider] values.
 *
 * @param brand Brand variant automatically injected from preview parameters.
 */
@Preview(showBackground = true)
@Composable
private fun PLPBadgePreview(
    @PreviewParameter(BrandPreviewBadgeParameterProvider::class) brand: Brand
) {
    // Surface gives each render a themed container. The all-caps input makes the per-brand
    // recasing visible in each of the four renders.
    Surface {
        PLPBadgeComponent(
            brand = brand,
            label = "BEST SELLER"
        )
    }
}

/*
 * Draws a full-width filter button whose label reports how many items the current filters match.
 * The label text, its spoken description and its text color are all worked out from the count and
 * brand before layout. The outer Box adds margins, the Button paints a background whose shape
 * depends on brand and selection, and clicks go straight to the caller's onClick.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand

@Composable
fun FilterCtaButton(
    count: Int = 0,
    brand: Brand = Brand.GAP,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    val buttonText =
        if (count == 0) {
            stringResource(R.string.text_filter_no_items)
        } else {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument, so 1 and 5 can get different wording.
            pluralStringResource(R.plurals.text_cdp_show_item_count, count, count)
        }

    val buttonDescriptionText =
        if (count == 0) {
            // With no matches, the no-items text is announced as is rather than wrapped in the
            // "showing total" phrase.
            buttonText
        } else {
            stringResource(R.string.text_accessibility_showing_total_filtered_items, buttonText)
        }

    // The attention color is used only when nothing matches and the brand is not GAP. For example,
    // count 0 on OldNavy gives the attention color, count 0 on GAP gives white, and any nonzero
    // count gives white.
    val brandTextColor =
        if (count == 0 && brand != Brand.GAP) {
            colorResource(
                id = R.color.attention_color,
            )
        } else {
            Color.White
        }
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.margin_all_20),
                vertical = dimensionResource(R.dimen.margin_all_16),
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .height(dimensionResource(R.dimen.height_filter_apply_button))
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = if (!isSelected && brand == Brand.OldNavy) {
                        RoundedCornerShape(dimensionResource(R.dimen.shipment_method_corner_radius))
                    } else {
                        RectangleShape
                    }
                )
        ) {
            Text(
                text = buttonText,
                style = MaterialTheme.typography.labelSmall,
                lineHeight = fontDimensionResource(id = R.dimen.xxxl_text_size),
                color = brandTextColor,
                modifier = Modifier.semantics {
                    contentDescription = buttonDescriptionText
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FilterCtaButtonPreview() {
    Surface {
        // With the defaults plus OldNavy, count is 0 and the button is unselected, so this shows
        // the no-items text in the attention color on a rounded background.
        FilterCtaButton(
            brand = Brand.OldNavy,
        )
    }
}

// Reads a dimension resource and converts its value to sp.
@Composable
fun fontDimensionResource(id: Int): TextUnit = dimensionResource(id).value.sp

/*
 * Draws the bordered fulfillment tiles for the product page. FulfillmentTile picks its border
 * width, border color and corner shape from the current brand and the highlighted flag, then
 * stacks a title header above whatever content the caller passes in. FulfillmentStockAvailability
 * renders an availability line that is meant to sit inside that content slot. The brand is read
 * from BrandManager each time a tile composes. The previews combine both composables and attach
 * test tags that UI tests can read as resource ids.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.fulfillment

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.TestTags
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

/**
 * The getter runs on every access, so a brand change shows up the next time the tile recomposes
 * instead of keeping the brand read at file load.
 */
private val currentBrand: Brand
    get() = BrandManager.INSTANCE.currentBrand

@Composable
fun FulfillmentTile(
    title: String,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    titleColor: Color = Color.Black,
    content: @Composable () -> Unit
) {
    // Only Athleta and GAP widen the border to 2dp when highlighted. Every other brand stays at
    // 1dp, so a highlighted OldNavy tile still gets a 1dp border.
    val dimen2PercentBorderSize = when (currentBrand) {
        Brand.Athleta, Brand.GAP -> if (highlighted) dimen2dp else dimen1dp
        else -> dimen1dp
    }

    // The highlighted flag changes the border color for every brand, even those whose border width
    // does not change.
    val borderColor = if (highlighted) Color.Black else grayGapCC

    // Athleta and OldNavy get 6dp rounded corners and the rest get square corners. The border is
    // drawn along this shape.
    val shape = when (currentBrand) {
        Brand.Athleta, Brand.OldNavy -> RoundedCornerShape(dimen6dp)
        else -> RectangleShape
    }
    // The caller's modifier runs before the border, so any size it sets includes the border. The
    // padding comes after the border, so it sits inside it, and adding the border width keeps the
    // content 16dp clear of the border's inner edge. For example, a highlighted GAP tile gets 2dp
    // plus 16dp, or 18dp of padding.
    Box(
        modifier = modifier
            .border(dimen2PercentBorderSize, borderColor, shape)
            .padding(dimen16dp + dimen2PercentBorderSize),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is always the first child, so the caller's content always appears below
            // the title.
            FulfillmentTileHeader(title = title, titleColor = titleColor)
            content()
        }
    }
}

@Composable
private fun FulfillmentTileHeader(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color = Color.Black
) {
    // The title uses titleMedium and overrides only the color and the W500 weight, so it keeps
    // every other property of the theme style.
    Text(
        text = title,
        modifier = modifier,
        style = MaterialTheme.typography.titleMedium.copy(
            color = titleColor,
            fontWeight = FontWeight.W500
        ),
    )
}

@Composable
fun FulfillmentStockAvailability(
    availabilityMessage: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    weight: FontWeight = FontWeight.Normal
) {
    // The line uses the labelLarge style with the caller's color and weight, which default to
    // black and normal. This lets callers show states such as not available in a different color.
    Text(
        text = availabilityMessage,
        modifier = modifier,
        style = MaterialTheme.typography.labelLarge.copy(
            color = color,
            fontWeight = weight
        ),
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Preview(name = "FreeShippingInStockPreview")
@Composable
private fun FreeShippingInStockPreview() {
    VelmedexTheme {
        FulfillmentTile(
            title = stringResource(id = R.string.free_shipping),
            modifier = Modifier
                .semantics {
                    // This makes the test tag visible as a resource id to UI automation tools.
                    // Here the tag sits on the whole tile, while the other preview tags only the
                    // availability line.
                    testTagsAsResourceId = true
                    testTag =
                        TestTags.F_LAYOUT_FULFILLMENT_TILE_FREE_SHIPPING_STANDARD
                }
        ) {
            FulfillmentStockAvailability(
                availabilityMessage = stringResource(id = R.string.standard_shipping),
                modifier = Modifier
                    .padding(top = dimen8dp)
            )
            // Two literal strings fill the arguments of the deliver_between_format string
            // resource.
            Text(
                text = stringResource(id = R.string.deliver_between_format, "Mon, Aug 3", "Tues, Aug 5"),
                modifier = Modifier
                    .padding(top = dimen8dp)
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Preview(name = "PickUpOutOfStockPreview")
@Composable
private fun PickUpOutOfStockPreview() {
    VelmedexTheme {
        // The tile keeps its defaults here, which means it is not highlighted and its title is
        // black.
        FulfillmentTile(
            title = stringResource(id = R.string.buy_online_pick_up_in_store),
        ) {
            FulfillmentStockAvailability(
                availabilityMessage = stringResource(id = R.string.not_available_in_store),
                modifier = Modifier
                    .padding(top = dimen8dp)
                    .semantics {
                        testTagsAsResourceId = true
                        testTag = TestTags.F_LAYOUT_FULFILLMENT_TILE_NOT_AVAILABLE
                    },
            )
        }
    }
}

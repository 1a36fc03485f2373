/*
 * Shows two equal-width tiles side by side so the shopper can choose shipping or store pick-up for
 * a product. The caller owns the selection: it passes `selectedOption` in and gets the tapped
 * option's code back through `onClick`. Each tile reports its laid-out height into one shared
 * remembered state. That state is then fed back to both tiles as a minimum height, so the shorter
 * tile grows to match the taller one.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.fulfillment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuState
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

/**
 * Option codes shared by `selectedOption` and the `onClick` callback. Any other value in
 * `selectedOption` leaves both tiles unselected.
 */
const val FULFILLMENT_OPTION_FREE_SHIPPING = 0
const val FULFILLMENT_OPTION_PICK_UP = 1

/**
 * Holds no selection state of its own, so a tap only changes the highlight once the caller
 * recomposes with a new `selectedOption`.
 */
@Composable
fun PDPFulfillmentSelector(
        modifier: Modifier = Modifier,
        selectedOption: Int = FULFILLMENT_OPTION_FREE_SHIPPING,
        isShippingEnabled: Boolean = false,
        skuState: SkuState? = null,
        storeOpen: Boolean? = null,
        storeName: String? = null,
        isPickUpEnabled: Boolean = true,
        onShippingInfo: () -> Unit = {},
        onPickUpInfo: () -> Unit = {},
        onClick: (Int) -> Unit
) {

    // `propagateMinConstraints` passes the box's minimum constraints on to the `Row`, and the
    // content is centred within the padded full width.
    BoxWithConstraints(
            modifier = modifier
                    .fillMaxWidth()
                    .padding(dimen16dp),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = true
    ) {
        // Both tiles grow to the tallest measured height
        var minHeight by remember {
            // Starts at zero so the first pass lays each tile out at its natural height. The value
            // only ever grows and is never reset while this composable stays in the composition.
            mutableStateOf(dimen0dp)
        }
        // The raw density factor (pixels per dp) converts measured pixel sizes back to dp.
        val density = LocalDensity.current.density
        Row(
                horizontalArrangement = Arrangement.spacedBy(dimen8dp),
                verticalAlignment = Alignment.Top
        ) {
            // `defaultMinSize` must come before `onGloballyPositioned` so the reported height
            // already includes the shared minimum. Both tiles take weight 1 and therefore split
            // the width equally after the 8dp gap.
            PDPShippingTile(
                    modifier = Modifier
                            .defaultMinSize(minHeight = minHeight)
                            .weight(1F)
                            .onGloballyPositioned { coordinates ->
                                val height = coordinates.size.height.toFloat().dp / density
                                // Only a taller measurement is written, which stops a
                                // recomposition loop. Example: 300 px at density 2.5 gives 120dp.
                                // If the pick-up tile measures 96dp, it is then re-laid out at
                                // 120dp, and its next report of 120dp is not greater, so nothing
                                // changes.
                                if (height > minHeight) {
                                    minHeight = height
                                }
                            },
                    selected = selectedOption == FULFILLMENT_OPTION_FREE_SHIPPING,
                    isShippingEnabled = isShippingEnabled,
                    skuState = skuState,
                    onShippingInfo = onShippingInfo,
                    onClick = { onClick(FULFILLMENT_OPTION_FREE_SHIPPING) }
            )
            // Mirrors the shipping tile so that whichever tile is taller sets the height for both.
            PDPPickUpTile(
                    modifier = Modifier
                            .defaultMinSize(minHeight = minHeight)
                            .weight(1F)
                            .onGloballyPositioned { coordinates ->
                                val height = coordinates.size.height.toFloat().dp / density
                                // Same grow-only check as the shipping tile, applied to the
                                // pick-up tile's height.
                                if (height > minHeight) {
                                    minHeight = height
                                }
                            },
                    selected = selectedOption == FULFILLMENT_OPTION_PICK_UP,
                    storeName = storeName,
                    storeOpen = storeOpen,
                    isPickUpEnabled = isPickUpEnabled,
                    onPickUpInfo = onPickUpInfo,
                    onClick = { onClick(FULFILLMENT_OPTION_PICK_UP) }
            )
        }
    }
}

/**
 * Preview with shipping enabled and selected.
 */
@Preview(showBackground = true)
@Composable
private fun PDPFulfillmentSelectorFreeShippingPreview() {
    VelmedexTheme {
        PDPFulfillmentSelector(
                selectedOption = FULFILLMENT_OPTION_FREE_SHIPPING,
                isShippingEnabled = true,
                skuState = sampleSkuInStockState,
                onClick = {}
        )
    }
}

/**
 * Preview with pick-up selected at an open store.
 */
@Preview(showBackground = true)
@Composable
private fun PDPFulfillmentSelectorStorePickupPreview() {
    VelmedexTheme {
        PDPFulfillmentSelector(
                selectedOption = FULFILLMENT_OPTION_PICK_UP,
                isShippingEnabled = true,
                skuState = sampleSkuInStockState,
                storeOpen = true,
                storeName = sampleStore.name,
                onClick = {}
        )
    }
}

/**
 * Preview with shipping disabled and no store name or open state given. Pick-up stays enabled
 * through its default.
 */
@Preview(showBackground = true)
@Composable
private fun PDPFulfillmentSelectorNoStorePreview() {
    VelmedexTheme {
        PDPFulfillmentSelector(
                selectedOption = FULFILLMENT_OPTION_FREE_SHIPPING,
                isShippingEnabled = false,
                skuState = sampleSkuInStockState,
                onClick = {}
        )
    }
}

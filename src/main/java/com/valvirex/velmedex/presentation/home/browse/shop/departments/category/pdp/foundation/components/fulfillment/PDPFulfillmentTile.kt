/*
 * Renders the two fulfillment options on a product page: a shipping tile and a store-pickup tile,
 * each passed to FulfillmentTile with a title, an enabled flag and a click handler. Each tile
 * works out its stock text, color and font weight from its inputs and from the brand read through
 * BrandManager, then hands them to FulfillmentStockAvailability. The shipping tile adds a rewards
 * line with an optional sign-in link. The pickup tile adds a store block whose link, clickability
 * and colors depend on whether a size is selected. Previews at the end show both tiles in common
 * states.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.fulfillment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuState
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha55 as blackAlpha55
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.Gray76 as gray76
import com.valvirex.velmedex.presentation.utils.compose.Green06 as green06
import com.valvirex.velmedex.presentation.utils.compose.modifyOnlyIf
import com.valvirex.velmedex.presentation.utils.compose.RedD0 as redD0
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase

/**
 * Extra sp added to the style's font size to set the line height of the rewards texts.
 */
private const val LINE_SPACING = 2

/**
 * A getter, so the brand is read again on every access instead of once when the file loads.
 */
private val currentBrand: Brand get() = BrandManager.INSTANCE.currentBrand

@Composable
fun PDPShippingTile(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
    isSignedIn: Boolean = false,
    skuState: SkuState? = null,
    onSignInClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    FulfillmentTile(
        title = "Free fast shipping",
        modifier = modifier.clickable(onClick = onClick),
        enabled = isEnabled,
    ) {
        FulfillmentRewards(signedIn = isSignedIn, onSignInClick = onSignInClick)

        // The stock line appears only when a SKU state is known; a null state skips both the
        // spacer and the text.
        skuState?.let { skuState ->
            Spacer(modifier = Modifier.height(dimen16dp))

            // Backordered shows its own message, and a null message falls through the elvis to an
            // empty string. Available shows "In stock", and every other state, Unavailable
            // included, shows "Out of stock".
            FulfillmentStockAvailability(
                availability = when (skuState) {
                    is SkuState.Backordered -> skuState.backorderMessage
                    SkuState.Available -> "In stock"
                    else -> "Out of stock"
                } ?: "",
                color = if (isEnabled) {
                    // Status colors apply only when the tile is enabled. Green is used only for
                    // Available on OldNavy, and red for Unavailable on every brand except
                    // BananaRepublic. For example, Backordered stays black on every brand.
                    if (skuState == SkuState.Available && currentBrand == Brand.OldNavy) {
                        green06
                    } else if (skuState == SkuState.Unavailable && currentBrand != Brand.BananaRepublic) {
                        redD0
                    } else {
                        Color.Black
                    } } else Color.Black,
                fontWeight = when {
                    // GAP is always medium weight; other brands get medium only when enabled, and
                    // BananaRepublic never does.
                    currentBrand == Brand.GAP -> FontWeight.W500
                    isEnabled && currentBrand != Brand.BananaRepublic -> FontWeight.W500
                    else -> FontWeight.Normal
                },
            )
        }
    }
}

@Composable
fun PDPPickUpTile(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
    storeName: String? = null,
    inStock: Boolean? = null,
    isSizeSelected: Boolean = true,
    onStoreClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    // Brand-specific muted shade, used for the background and the stock text whenever no size is
    // selected.
    val unselectedColor = when (currentBrand) {
        Brand.GAP -> gray76
        Brand.BananaRepublic -> blackAlpha55
        else -> gray75
    }

    // With no size selected, the tile gets no clickable and its background switches to the muted
    // shade.
    FulfillmentTile(
        title = "Store pickup",
        modifier = modifier.modifyOnlyIf(isSizeSelected) { clickable(onClick = onClick) },
        enabled = isEnabled,
        background = if (isSizeSelected) Color.Black else unselectedColor,
    ) {
        FulfillmentStore(
            storeName = storeName,
            isSizeSelected = isSizeSelected,
            onStoreClick = onStoreClick,
        )

        // Branch order matters: a known stock result beats the size hint. For example, with
        // storeName "Madison Avenue", no size and inStock null, the result is "Select a size to
        // change store". With no store and inStock null, the result is null and no stock line is
        // drawn.
        val availability = when {
            inStock == true -> "In stock"
            inStock == false -> "Out of stock at selected store"
            !storeName.isNullOrEmpty() && !isSizeSelected -> "Select a size to change store"
            else -> null
        }

        availability?.let {
            Spacer(modifier = Modifier.height(dimen16dp))
            FulfillmentStockAvailability(
                availability = it,
                color = if (!isSizeSelected) {
                    unselectedColor
                } else if (isEnabled) {
                    if (inStock == true && currentBrand == Brand.OldNavy) {
                        green06
                    } else if (inStock == false && currentBrand != Brand.BananaRepublic) {
                        redD0
                    } else {
                        Color.Black
                    }
                } else Color.Black,
                fontWeight = when {
                    currentBrand == Brand.GAP -> FontWeight.W500
                    // Medium weight whenever a stock result is known, except on BananaRepublic;
                    // GAP is medium in every case.
                    inStock != null && currentBrand != Brand.BananaRepublic -> FontWeight.W500
                    else -> FontWeight.Normal
                },
            )
        }
    }
}

/**
 * Rewards blurb under the shipping title, with a sign-in link shown only to signed-out users.
 */
@Composable
private fun FulfillmentRewards(
    signedIn: Boolean,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    onSignInClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(dimen8dp))

        // The line height is the font size plus LINE_SPACING; for a 14sp style it becomes 16sp.
        Text(
            text = "on $50+ for Rewards Members.",
            style = style.copy(
                lineHeight = (
                    (style.fontSize.value + LINE_SPACING).sp
                    ),
            ),
        )

        if (!signedIn) {
            Text(
                text = "Sign in or Join".let {
                    // GAP and BananaRepublic get the text through toSentenceCase, and other brands
                    // keep it as written.
                    if (currentBrand in listOf(Brand.GAP, Brand.BananaRepublic)) it.toSentenceCase() else it
                },
                modifier = Modifier.clickable(onClick = onSignInClick),
                style = style.copy(
                    color = when (currentBrand) {
                        // On GAP the link is black; other brands use the theme's primary color.
                        Brand.GAP -> Color.Black
                        else -> MaterialTheme.colorScheme.primary
                    },
                    textDecoration = TextDecoration.Underline,
                    lineHeight = (style.fontSize.value + LINE_SPACING).sp,
                ),
            )
        }
    }
}

/**
 * Emits its spacer and texts with no layout wrapper of its own, so the caller's content scope
 * arranges them.
 */
@Composable
private fun FulfillmentStore(
    modifier: Modifier = Modifier,
    storeName: String? = null,
    isSizeSelected: Boolean = true,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    color: Color = gray76,
    onStoreClick: () -> Unit = {},
) {
    Spacer(modifier = Modifier.height(dimen8dp))

    val displayStore = storeName != null

    if (storeName != null) {
        Text(
            text = storeName,
            style = style.copy(color = if (isSizeSelected) Color.Black else color),
        )

        Spacer(modifier = Modifier.height(dimen4dp))
    }

    // The link is shown when a store is set or a size is selected. The size prompt appears only
    // when neither is true.
    if (displayStore.or(isSizeSelected)) {
        val selectStoreText = if (storeName != null) {
            "Change Store"
        } else {
            "Select a Store"
        }.let { text ->
            if (currentBrand in listOf(Brand.GAP, Brand.BananaRepublic)) text.toSentenceCase() else text
        }

        Text(
            text = selectStoreText,
            modifier = modifier.modifyOnlyIf(isSizeSelected) {
                clickable(onClick = onStoreClick)
            },
            style = style.copy(
                color = if (isSizeSelected && currentBrand == Brand.GAP) Color.Black else if (isSizeSelected) MaterialTheme.colorScheme.primary else color,
                textDecoration = TextDecoration.Underline,
            ),
        )
    } else {
        Text(
            text = "Select a size to see stores",
            style = style.copy(
                color = color,
            ),
        )
    }
}

/**
 * Previews wrap the tiles in VelmedexTheme so that MaterialTheme typography and colors resolve.
 */
@Preview
@Composable
private fun ShippingLineBreakPreview() {
    VelmedexTheme {
        PDPShippingTile(
            isEnabled = true,
            skuState = SkuState.Available,
            isSignedIn = false,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun ShippingOneLinePreview() {
    VelmedexTheme {
        PDPShippingTile(
            isEnabled = true,
            skuState = SkuState.Available,
            isSignedIn = true,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun PickupNoStorePreview() {
    VelmedexTheme {
        PDPPickUpTile(
            isEnabled = true,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun PickupWithStorePreview() {
    VelmedexTheme {
        PDPPickUpTile(
            isEnabled = true,
            storeName = "Madison Avenue",
            inStock = true,
            isSizeSelected = true,
            onClick = {},
        )
    }
}

/*
 * Renders an order confirmation summary: a styled count label above a wrapping row of product
 * cards, each drawn by ProductCard from one ThumbnailProduct. The label's colour, font weight and
 * text style come from the custom composition locals, so the grid follows whatever theme encloses
 * it. Clicks are not handled here; the callback goes unchanged to every card. Four previews, one
 * per Brand, feed it generated data from getDummyPickupProductCards so each brand's icons can be
 * compared.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomColorsPalette
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomTypography
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.framework.utils.squareBrandIcon

/**
 * Composable function that displays a total items label followed by product cards laid out in a flow row.
 *
 * Product card click events are forwarded to the provided callback.
 *
 * @param totalItemsLabel String Total items label.
 * @param products List<ThumbnailProduct> The list of products to display in the grid.
 * @param onItemClicked function to be triggered on item clicked
 */
@Composable
fun OrderConfirmationProductGrid(
    totalItemsLabel: String,
    products: List<ThumbnailProduct>,
    onItemClicked: (id: String, type: String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Colour, weight and style are read from the composition locals rather than passed in, so
        // they change with the theme that provides them.
        Text(
            text = totalItemsLabel,
            color = LocalCustomColorsPalette.current.orderSummaryDescriptionTextColor,
            fontWeight = LocalCustomFontWeights.current.orderConfirmationDescriptionWeight,
            style = LocalCustomTypography.current.brandedSmallTextSize,
        )
        // The spacer sets the fixed gap between the label and the cards; the 4dp spacing below
        // applies only between cards.
        Spacer(modifier = Modifier.height(dimen10dp))
        // FlowRow places cards left to right and wraps to a new row when the width runs out, with
        // 4dp between cards in both directions, so the number of cards per row depends on the
        // available width and the card size.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(dimen4dp),
            verticalArrangement = Arrangement.spacedBy(dimen4dp)
        ) {
            // Cards appear in list order; an empty list leaves only the label and the spacer.
            products.forEach {
                // The same callback instance reaches every card, so the card must supply the id
                // and type of the product that was clicked.
                ProductCard(product = it, onItemClicked = onItemClicked)
            }
        }
    }
}

/**
 * Preview composable function for BR at OrderConfirmationProductGrid.
 *
 * Displays dummy product details configured using getDummyPickupProductCards().
 */
@Composable
@Preview(name = "Order Confirmation Product Grid BR View", showBackground = true)
private fun ProductGridComposablePreviewBR(modifier: Modifier = Modifier) {
    // Banana Republic is not Old Navy, so its sample data uses the shared counter drawable.
    OrderConfirmationProductGrid(
        totalItemsLabel = "8 Items",
        products = getDummyPickupProductCards(Brand.BananaRepublic),
        onItemClicked = { _, _ -> }
    )
}

/**
 * Preview composable function for AT at OrderConfirmationProductGrid.
 *
 * Displays dummy product details configured using getDummyPickupProductCards().
 */
@Composable
@Preview(name = "Order Confirmation Product Grid AT View", showBackground = true)
private fun ProductGridComposablePreviewAT(modifier: Modifier = Modifier) {
    OrderConfirmationProductGrid(
        totalItemsLabel = "8 Items",
        products = getDummyPickupProductCards(Brand.Athleta),
        onItemClicked = { _, _ -> }
    )
}

/**
 * Preview composable function for ON at OrderConfirmationProductGrid.
 *
 * Displays dummy product details configured using getDummyPickupProductCards().
 */
@Composable
@Preview(name = "Order Confirmation Product Grid ON View", showBackground = true)
private fun ProductGridComposablePreviewON(modifier: Modifier = Modifier) {
    // Old Navy is the only brand that gets the separate counter drawable in the sample data.
    OrderConfirmationProductGrid(
        totalItemsLabel = "8 Items",
        products = getDummyPickupProductCards(Brand.OldNavy),
        onItemClicked = { _, _ -> }
    )
}

/**
 * Preview composable function for GAP at OrderConfirmationProductGrid.
 *
 * Displays dummy product details configured using getDummyPickupProductCards().
 */
@Composable
@Preview(name = "Order Confirmation Product Grid GAP View", showBackground = true)
private fun ProductGridComposablePreviewGAP(modifier: Modifier = Modifier) {
    OrderConfirmationProductGrid(
        totalItemsLabel = "8 Items",
        products = getDummyPickupProductCards(Brand.GAP),
        onItemClicked = { _, _ -> }
    )
}


/**
 * Builds twelve sample products for the previews. Only the two icons depend on the brand argument;
 * the domain brand, name and colour are fixed, and the id and quantity come from the index.
 */
private fun getDummyPickupProductCards(brand: Brand): List<ThumbnailProduct> {
    // Old Navy picks its own counter drawable, and every other Brand value falls through to the
    // shared one.
    val counterIcon = when (brand) {
        Brand.OldNavy -> R.drawable.ic_checkout_thumbnail_counter_on
        else -> R.drawable.ic_checkout_thumbnail_counter
    }
    val brandIcon = brand.squareBrandIcon
    // Every sample passes a null imageUrl, so the previews show cards with no image URL.
    val imageUrl: String? = null

    // The index drives both the id and the quantity. For example, item 3 gets id "3" and quantity
    // 3, so each card carries a distinct quantity from 1 to 12.
    return (1..12).map { index ->
        ThumbnailProduct(
            productId = index.toString(),
            productBrand = com.valvirex.velmedex.domain.Brand.GAP,
            productName = "Basic Hot Dogs",
            quantity = index,
            brandIcon = brandIcon,
            imageURL = imageUrl.orEmpty(),
            cornerRadius = null,
            quantityBackground = counterIcon,
            brandLogoVisibility = View.VISIBLE
        )
    }
}

/*
 * Renders a product's color options as circular image swatches, either in a horizontally scrolling
 * lazy row or in a wrapping flow layout. Both list composables map each ProductOptionsUIModel to
 * CircularColorSwatch. A swatch counts as selected when its position equals selectedIndex, and as
 * out of stock when its state is either of the two out-of-stock adapter states. Taps report the
 * swatch's index and id through the caller's callback, so the caller owns the selection and must
 * pass the new index back in to move the highlight.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.compose.modifyOnlyIf

private val blockedLineColor = Color(0xFF757575)
/**
 * The 0x7F alpha makes the selected ring translucent, so a selected out-of-stock swatch looks
 * muted next to the solid black ring of an in-stock one.
 */
private val selectedBlockedBorderColor = Color(0x7F333333)

@Composable
fun BuyBoxRegularColorSwatch(
    list: List<ProductOptionsUIModel> = emptyList(),
    selectedIndex: Int = 0,
    onSelected: (selectedIndex: Int, selectedSwatchId: String) -> Unit
) {
    // Positions come from itemsIndexed, so they match list order. A selectedIndex outside 0 until
    // list.size, such as -1 for no choice, highlights no swatch.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        itemsIndexed(list) { index, productOptionsUIModel ->
            CircularColorSwatch(
                url = productOptionsUIModel.url.orEmpty(),
                colorId = productOptionsUIModel.id,
                index = index,
                selected = index == selectedIndex,
                outOfStock = productOptionsUIModel.state == ProductOptionAdapter.AdapterState.OUT_OF_STOCK ||
                        productOptionsUIModel.state == ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK,
                onSwatchClick = onSelected
            )
        }
    }
}

@Composable
fun BuyBoxGridColorSwatch(
    list: List<ProductOptionsUIModel> = emptyList(),
    selectedIndex: Int = 0,
    onSelected: (selectedIndex: Int, selectedSwatchId: String) -> Unit
) {
    // Unlike the lazy row, every swatch is composed at once and wraps to a new line when the row
    // is full. Indices from withIndex still match list positions.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for ((index, model) in list.withIndex()) {
            CircularColorSwatch(
                url = model.url.orEmpty(),
                colorId = model.id,
                index = index,
                selected = index == selectedIndex,
                outOfStock = model.state == ProductOptionAdapter.AdapterState.OUT_OF_STOCK ||
                        model.state == ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK,
                onSwatchClick = onSelected
            )
        }
    }
}

@Composable
fun CircularColorSwatch(
    url: String,
    colorId: String,
    index: Int,
    selected: Boolean,
    outOfStock: Boolean,
    onSwatchClick: (Int, String) -> Unit
) {
    // Remembered so the same source survives recomposition. It is paired with indication = null so
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The 36dp outer box around the 28dp image leaves a 4dp gap, and the selection ring is drawn
    // at the edge of that gap.
    Box(
        modifier = Modifier.size(36.dp)
            .modifyOnlyIf(selected) {
                // With outOfStock false the ring is solid black, and with it true it uses the
                // translucent gray.
                border(
                    width = 1.dp,
                    color = if (outOfStock.not()) Color.Black else selectedBlockedBorderColor,
                    shape = CircleShape
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Only this 28dp circle is clickable, so a tap in the outer ring area does nothing.
        Box(
            modifier = Modifier.size(28.dp)
                .border(1.dp, unselectedBorderColor, CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onSwatchClick(index, colorId) }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription gives the swatch no spoken label.
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
                    .clip(CircleShape)
            )
        }
        // The strike box is declared after the image, so it draws on top. It is 24dp and is
        // centered by the outer Alignment.Center.
        if(outOfStock){
            Box(
                modifier = Modifier.size(24.dp)
                    .drawBehind {
                        // Draws the diagonal from the box's bottom-left corner (0, height) to its
                        // top-right corner (width, 0).
                        drawLine(
                            color = blockedLineColor,
                            start = Offset(0f, this.size.height),
                            end = Offset(this.size.width, 0f)
                        )
                    }
            )
        }
    }
}

@Composable
@Preview
@Suppress("UNUSED_PARAMETER")
private fun MyCircularColorSwatch() {
    // Arguments are positional: index 0, with selected and outOfStock both true, to show the muted
    // ring with the strike line.
    CircularColorSwatch("", "", 0, true, true) { _, _ -> }
}

@Composable
@Preview
@Suppress("UNUSED_PARAMETER")
private fun MyCircularColorSwatchList() {
    val list = listOf(
        ProductOptionsUIModel("0", url = ""),
        ProductOptionsUIModel("1", ProductOptionAdapter.AdapterState.OUT_OF_STOCK, url = ""),
        ProductOptionsUIModel("2", url = ""),
        ProductOptionsUIModel("3", url = "")
    )
    // Index 2 is highlighted while item "1" is crossed out, so both states show side by side.
    BuyBoxRegularColorSwatch(list, 2) { index, colorId -> }
}

@Composable
@Preview
@Suppress("UNUSED_PARAMETER")
private fun MyGridCircularColorSwatchList() {
    Surface(modifier = Modifier.fillMaxSize()) {
        val colors = listOf(
            ProductOptionsUIModel("1", url = ""),
            ProductOptionsUIModel("2", url = ""),
            ProductOptionsUIModel("3", url = ""),
            ProductOptionsUIModel("4", url = ""),
            ProductOptionsUIModel("5", url = "")
        )
        // Wrapped in a full-size Surface so the flow layout has a width to wrap against.
        BuyBoxGridColorSwatch(colors, 2, onSelected = { _, _ -> })
    }
}

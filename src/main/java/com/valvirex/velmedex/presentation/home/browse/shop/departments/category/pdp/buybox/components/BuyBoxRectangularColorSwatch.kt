/*
 * Draws a horizontal row of product color swatches, each an image in a bordered box. The selected
 * swatch grows from 24dp to 34dp and gets a thicker, darker border, and out-of-stock options get a
 * diagonal strike line. BuyBoxRectangularColorSwatch maps each option to ColorSwath, works out its
 * selected and blocked flags and the gap after it, and reports taps through onSelected. The caller
 * owns the selection and must pass a new selectedIndex to move the highlight.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

@Composable
fun BuyBoxRectangularColorSwatch(
    list: List<ProductOptionsUIModel> = emptyList(),
    selectedIndex: Int = 0,
    onSelected: (index: Int, id: String) -> Unit
) {
    // Each option becomes its own lazy item, so its swatch and trailing spacer are laid out
    // together.
    LazyRow(verticalAlignment = Alignment.CenterVertically) {
        list.forEachIndexed { index, item ->
            item {
                ColorSwath(
                    modifier = Modifier.clickable {
                        onSelected(index, item.id)
                    },
                    url = item.url ?: "",
                    selected = index == selectedIndex,
                    blocked = list[index].state in arrayOf(
                        ProductOptionAdapter.AdapterState.OUT_OF_STOCK,
                        ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK
                    )
                )
                // The last item gets no spacer, so the row does not end with a gap.
                if (index != list.lastIndex) {
                    // Narrower gap next to the selected swatch, which is drawn larger
                    Spacer(
                        modifier = Modifier.width(
                            when (index) {
                                // With selectedIndex = 2, the gaps after index 1 and index 2 are
                                // 11dp and the rest are 16dp. When selectedIndex is 0, dec() gives
                                // -1, which no index matches.
                                selectedIndex -> 11.dp
                                selectedIndex.dec() -> 11.dp
                                else -> 16.dp
                            }
                        )
                    )
                }
            }
        }
    }
}

@Composable
fun ColorSwath(
    modifier: Modifier = Modifier,
    url: String = "",
    selected: Boolean = false,
    blocked: Boolean = false
) {
    // The outer box always reserves the selected 34dp size, so a change of selection does not
    // change the row height. The strike line also spans this full slot.
    Box(modifier = Modifier.size(34.dp), contentAlignment = Alignment.Center) {
        // The caller's clickable modifier sits on the inner box, so only the visible swatch (24dp
        // when unselected) takes taps.
        Box(
            modifier = modifier
                .size(
                    if (selected) {
                        34.dp
                    } else {
                        24.dp
                    }
                )
                .border(
                    width = if (selected) {
                        2.dp
                    } else {
                        1.dp
                    },
                    color = if (selected) {
                        // Blocked is only reflected in the border colour when the swatch is
                        // selected. An unselected swatch always uses the light grey.
                        if (!blocked) {
                            selectedBorderColor
                        } else {
                            selectedBlockedBorderColor
                        }
                    } else {
                        unselectedBorderColor
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(modifier = Modifier.fillMaxSize(), contentDescription = null, model = url)
        }
        // The line is drawn in a sibling box after the image, so it sits on top of it and runs
        // from bottom-left to top-right.
        if (blocked) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .drawBehind {
                        drawLine(
                            color = blockedLineColor,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, 0f)
                        )
                    }
            )
        }
    }
}


@Composable
@Preview(showBackground = true)
private fun MyColorSwatch() {
    ColorSwath(selected = false)
}

@Composable
@Preview(showBackground = true)
private fun MyColorSwatches() {
    // With selectedIndex = 2, this preview shows the narrower gaps on both sides of the third
    // swatch.
    BuyBoxRectangularColorSwatch(
        list = listOf(
            ProductOptionsUIModel(id = "0", url = ""),
            ProductOptionsUIModel(id = "1", url = ""),
            ProductOptionsUIModel(id = "2", url = ""),
            ProductOptionsUIModel(id = "3", url = "")
        ), selectedIndex = 2, onSelected = { _, _ -> }
    )
}

private val selectedBorderColor = Color(0xFF2B2B2B)
/**
 * This is the same grey as the selected border at roughly half alpha (0x7F of 0xFF).
 */
private val selectedBlockedBorderColor = Color(0x7F2B2B2B)
val unselectedBorderColor = Color(0xFFCCCCCC)
private val blockedLineColor = Color(0xFF757575)

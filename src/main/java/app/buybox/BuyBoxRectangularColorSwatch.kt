/*
 * Draws a scrollable row of image color swatches for product options and reports taps through a
 * callback. BuyBoxRectangularColorSwatch places one ColorSwath per option, highlights the one at
 * selectedIndex and marks out-of-stock options from their state. The caller owns the selection:
 * this code only reads selectedIndex and passes back the tapped index and id.
 */
package app.buybox

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter.AdapterState as OptionState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

/**
 * disabledColor has the same RGB as selectedColor with reduced alpha and borders a selected
 * out-of-stock swatch.
 */
private val selectedColor = Color(0xFF2B2B2B)
private val disabledColor = Color(0x7F2B2B2B)
private val unselectedColor = Color(0xFFCCCCCC)
private val outOfStockColor = Color(0xFF757575)

fun getUnselectedColor() = unselectedColor

fun getOutOfStockColor() = outOfStockColor

@Composable
fun BuyBoxRectangularColorSwatch(list: List<ProductOptionsUIModel> = emptyList(), selectedIndex: Int = 0, onSelected: (position: Int,id:String) -> Unit) {
    LazyRow(verticalAlignment = Alignment.CenterVertically) {
        list.forEachIndexed { index, item ->

            item {
                ColorSwath(
                        modifier = Modifier
                                .clickable {
                                    // The highlight moves only if the caller then passes the new
                                    // position back as selectedIndex.
                                    onSelected.invoke(index,item.id)
                                },
                        imageUrl = item.url?: "",
                        selected = index == selectedIndex,
                        outOfStock =  list[index].run { state == OptionState.OUT_OF_STOCK || state == OptionState.SELECTED_OUT_OF_STOCK }
                )

                if (index != list.lastIndex) {
                    // Gaps beside the selected swatch shrink to 11 dp to offset its larger size.
                    // For example, with selectedIndex 2 the gaps after items 1 and 2 are 11 dp and
                    // all other gaps are 16 dp.
                    Spacer(modifier = Modifier.width(if(index + 1 == selectedIndex || index == selectedIndex) 11.dp else 16.dp))
                }
            }
        }
    }
}

@Composable
fun ColorSwath(
        modifier: Modifier = Modifier,
        imageUrl: String = "",
        selected: Boolean = false,
        outOfStock: Boolean = false,
) {
    // The outer box is always 34 dp, so every cell keeps the same footprint while the inner swatch
    // switches between 34 dp and 24 dp.
    Box(modifier = Modifier.size(34.dp), contentAlignment = Alignment.Center) {
        Box(
                modifier = modifier
                        .size(size = if (selected) 34.dp else 24.dp)
                        .border(
                                width = if (selected) 2.dp else 1.dp,
                                color = if (selected) {
                                    if (outOfStock) disabledColor
                                    else selectedColor
                                } else {
                                    unselectedColor
                                })
        ) {
            AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                            .fillMaxWidth())
        }

        if (outOfStock) {
            // Diagonal strike-through over an out-of-stock swatch
            Box(modifier = Modifier
                    .size(34.dp)
                    .drawBehind {
                        // The line runs from the bottom-left to the top-right corner. Because this
                        // Box comes after the swatch, the line is drawn on top of it.
                        drawLine(
                                color = getOutOfStockColor(),
                                start = Offset(0f, size.height),
                                end = Offset(size.width, 0f)
                        )
                    })
        }
    }
}

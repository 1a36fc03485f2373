/*
 * Renders a product page's color swatches grouped by price. Each non-empty group becomes a
 * bottom-aligned column, with a price line above a swatch group, and the columns sit in a flow
 * layout that wraps into rows. Options are turned into swatch models whose selected and
 * out-of-stock flags come from selectedId and each option's adapter state. A swatch click is
 * mapped back by id to its original option model before it reaches onColorClick.
 * isDiscountAvailable decides whether a group keeps the caller's strikethrough style or has it
 * recolored black.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.DarkProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.ProductPrice
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.model.ColorSwatchModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

/**
 * The default maxItemsInEachRow of Int.MAX_VALUE means rows wrap only by available width. The
 * style defaults are read from LocalTextStyle at the call site, so they follow the surrounding
 * text style unless the caller passes its own.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PDPColorRows(
    colorGroups: List<ColorByPriceUIModel>,
    modifier: Modifier = Modifier,
    selectedId: String? = null,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    showPercentOff: Boolean = false,
    strikethroughStyle: TextStyle = LocalTextStyle.current.copy(
        textDecoration = TextDecoration.LineThrough
    ),
    priceStyle: TextStyle = LocalTextStyle.current,
    discountStyle: TextStyle = LocalTextStyle.current,
    onColorClick: (ProductOptionsUIModel) -> Unit = {}
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimen24dp),
        verticalArrangement = Arrangement.spacedBy(dimen24dp),
        maxItemsInEachRow = maxItemsInEachRow,
        overflow = FlowRowOverflow.Clip
    ) {
        // Groups whose isEmptyItem() is true are dropped before layout, so they never take a slot
        // in a row's item count.
        colorGroups.filter { !it.isEmptyItem }.forEach {
            // Intrinsic max sizing fits the column to its widest and tallest child. Bottom
            // alignment keeps swatch groups on a shared baseline when neighbouring price lines
            // differ in height.
            Column(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .width(IntrinsicSize.Max)
                    .align(Alignment.Bottom),
                verticalArrangement = Arrangement.spacedBy(dimen4dp, Alignment.Bottom)
            ) {
                // A label is produced only when both a discount exists and showPercentOff is true.
                // For example, discount 60 formats percentage_off with 60; any other case gives
                // null, and ProductPrice gets no discount text.
                val discount = it.discount?.let { amount ->
                    if (showPercentOff) stringResource(R.string.percentage_off, amount) else null
                }
                // Both values are null when the group has no priceRange.
                val current = it.priceRange?.current?.value
                // This is null when the range holds only one price, as in the first preview group.
                val regular = it.priceRange?.regular?.value
                // Without a real discount the struck-through price is shown in black
                val itemStrikethroughStyle = if (isDiscountAvailable(it.priceRange)) {
                    strikethroughStyle
                } else {
                    // For example, the first preview group has only "$99.99" and no regular price,
                    // so it takes this branch. The "$39.99"/"$99.99" groups keep the caller's
                    // style.
                    strikethroughStyle.copy(color = Color.Black)
                }
                // Arguments are positional and current and regular share a type, so swapping them
                // still compiles but shows the prices the wrong way round.
                ProductPrice(
                    current,
                    regular,
                    discount,
                    priceStyle,
                    discountStyle,
                    itemStrikethroughStyle
                )
                // A null url becomes an empty string. Both OUT_OF_STOCK and SELECTED_OUT_OF_STOCK
                // count as out of stock, so selection never hides stock status.
                val productOptions = it.productOptions.map { option ->
                    ColorSwatchModel(
                        colorUrl = option.url.orEmpty(),
                        colorId = option.id,
                        colorLabel = option.label,
                        isSelected = option.id == selectedId,
                        isUnavailable = option.state in setOf(
                            ProductOptionAdapter.AdapterState.OUT_OF_STOCK,
                            ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK
                        )
                    )
                }
                // Only this group's options are searched, and the first matching id wins. An id
                // with no match is ignored without calling onColorClick.
                val onClick: (String) -> Unit = { clickedId ->
                    it.productOptions.find { option -> option.id == clickedId }?.let { option ->
                        onColorClick.invoke(option)
                    }
                }
                // selectedId is passed alongside the per-swatch isSelected flags built above.
                PDPColorGroup(
                    colors = productOptions,
                    selectedColorId = selectedId,
                    onColorSelected = onClick
                )
            }
        }
    }
}

/**
 * Athleta preview with at most three groups per row, so the four sample groups wrap onto a second
 * row.
 */
@Preview(showBackground = true)
@Composable
@Suppress("MagicNumber")
private fun PDPColorGridSelectorPreview() {
    // The brand is set on the shared BrandManager instance before VelmedexTheme is composed.
    BrandManager.INSTANCE.setCurrentBrand(Brand.Athleta)
    VelmedexTheme {
        PDPColorRows(
            colorGroups = previewColorGroups,
            showPercentOff = false,
            maxItemsInEachRow = 3
        )
    }
}

/**
 * GAP preview, allowing ten groups per row.
 */
@Preview(showBackground = true, name = "PDPColorGridSelector - GAP - Theme")
@Composable
@Suppress("MagicNumber")
private fun PDPColorGridSelectorGAPPreview() {
    BrandManager.INSTANCE.setCurrentBrand(Brand.GAP)
    VelmedexTheme {
        PDPColorRows(
            colorGroups = previewColorGroups,
            showPercentOff = false,
            maxItemsInEachRow = 10
        )
    }
}

/**
 * Old Navy preview, allowing eight groups per row.
 */
@Preview(showBackground = true, name = "PDPColorGridSelector - ON - Theme")
@Composable
@Suppress("MagicNumber")
private fun PDPColorGridSelectorONPreview() {
    BrandManager.INSTANCE.setCurrentBrand(Brand.OldNavy)
    VelmedexTheme {
        PDPColorRows(
            colorGroups = previewColorGroups,
            showPercentOff = false,
            maxItemsInEachRow = 8
        )
    }
}

/**
 * The first group has a single sale price and no discount, which exercises the black-strikethrough
 * path. The others pair a sale price with a normal price at 60 or 70 percent off. Option counts of
 * 3, 1, 1 and 10 vary the swatch group widths.
 */
private val previewColorGroups = listOf(
    ColorByPriceUIModel(
        priceType = DarkProductOptionAdapter.PriceType.Center,
        priceRange = PriceRange(
            Price(
                "$99.99",
                PriceStyle.SALE
            )
        ),
        productOptions = List(3) { ProductOptionsUIModel() },
        isEmptyItem = false,
        discount = null
    ),
    ColorByPriceUIModel(
        priceType = DarkProductOptionAdapter.PriceType.Center,
        priceRange = PriceRange(
            Price(
                "$39.99",
                PriceStyle.SALE
            ),
            Price(
                "$99.99",
                PriceStyle.NORMAL
            )
        ),
        productOptions = List(1) { ProductOptionsUIModel() },
        isEmptyItem = false,
        discount = 60
    ),
    ColorByPriceUIModel(
        priceType = DarkProductOptionAdapter.PriceType.Center,
        priceRange = PriceRange(
            Price(
                "$39.99",
                PriceStyle.SALE
            ),
            Price(
                "$99.99",
                PriceStyle.NORMAL
            )
        ),
        productOptions = List(1) { ProductOptionsUIModel() },
        isEmptyItem = false,
        discount = 60
    ),
    ColorByPriceUIModel(
        priceType = DarkProductOptionAdapter.PriceType.Center,
        priceRange = PriceRange(
            Price(
                "$29.99",
                PriceStyle.SALE
            ),
            Price(
                "$99.99",
                PriceStyle.NORMAL
            )
        ),
        productOptions = List(10) { ProductOptionsUIModel() },
        isEmptyItem = false,
        discount = 70
    )
)

/**
 * Returns true only when a non-null range has a non-empty regular value that differs textually
 * from current. For example, "$39.99" against "$99.99" gives true, while a null range, a missing
 * or empty regular value, or "$99.99" against "$99.99" gives false.
 */
@Suppress("ReturnCount")
private fun isDiscountAvailable(priceRange: PriceRange?): Boolean {
    if (priceRange == null) return false
    val current = priceRange.current.value
    val old = priceRange.regular?.value
    // Comparing against true treats a null regular value the same as an empty one.
    if (old?.isNotEmpty() != true || current == old) return false
    return true
}

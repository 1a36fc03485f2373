/*
 * Renders a horizontally scrolling strip of chips above a category listing: a filter button first,
 * then one chip per facet, then an optional model-size dropdown. ExposedFacetsView builds the
 * ordered item list and hands each entry to FilterItem, FacetItem or ModelToggleItem, passing the
 * caller's callbacks through unchanged. All three chips take their border, corner shape and text
 * style from the private brand helpers at the bottom, which read the current brand from
 * BrandManager on every call. The dropdown keeps its own remembered selection, and on first
 * composition it reports a default size when the caller supplies none.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.adapter.models.ExposedFacetItem
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.Gray8B as gray8B
import com.valvirex.velmedex.presentation.utils.compose.GrayE4 as grayE4
import com.valvirex.velmedex.presentation.utils.compose.GrayE9 as grayE9
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen05dp as dimen05dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen300dp as dimen300dp
import com.valvirex.velmedex.presentation.utils.custom.FacetInfo

@Composable
fun ExposedFacetsView(
    facets: List<FacetInfo>,
    showModelToggle: Boolean = true,
    onFilterClick: () -> Unit = {},
    onFacetClick: (String, String) -> Unit = { _, _ -> },
    onModelToggleClick: (ModelSize) -> Unit = {},
    modelSizes: List<ModelSize> = emptyList(),
    selectedModelSize: ModelSize? = null,
) {
    // The list is rebuilt on every recomposition. It starts as filter at index 0 and model toggle
    // at index 1, and the toggle is dropped when showModelToggle is false.
    val items = mutableListOf<ExposedFacetItem>().apply {
        add(ExposedFacetItem.FilterItem(R.string.filter_foundation_title))
        add(
            ExposedFacetItem.ModelToggleItem(
                stringResource(R.string.text_cdp_model_size), modelSizes
            )
        )
    }.also { items ->
        if (!showModelToggle)
            // Removal happens before the facets are inserted, so inserting at FACETS_INDEX always
            // lands right after the filter button. With two facets A and B, the result is [Filter,
            // A, B, ModelToggle], or [Filter, A, B] when the toggle is hidden.
            items.removeIf { it is ExposedFacetItem.ModelToggleItem }
    }

    items.addAll(
        FACETS_INDEX,
        facets.map { ExposedFacetItem.FacetItem(facetId = it.id, displayName = it.displayName) }
    )

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LazyRow(
            modifier = Modifier.padding(vertical = dimen12dp),
            horizontalArrangement = Arrangement.spacedBy(dimen8dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A 16dp spacer is placed before the first item and after the last item, giving the
            // row edge padding that scrolls with the content. When only the filter item exists,
            // index 0 is both first and last, so it gets both spacers.
            itemsIndexed(
                items = items,
                itemContent = { index, item ->
                    if (index == FIRST_INDEX) {
                        Spacer(modifier = Modifier.width(dimen16dp))
                    }
                    when (item) {
                        is ExposedFacetItem.FilterItem -> FilterItem(item, onFilterClick)
                        is ExposedFacetItem.FacetItem -> FacetItem(item, onFacetClick)
                        is ExposedFacetItem.ModelToggleItem -> ModelToggleItem(
                            item,
                            onModelToggleClick,
                            selectedModelSize
                        )

                        is ExposedFacetItem.SortItem -> { // sort is not present
                        }
                    }
                    if (index == items.lastIndex)
                        Spacer(modifier = Modifier.width(dimen16dp))

                }
            )

        }
    }
}

@Composable
fun FacetItem(
    facet: ExposedFacetItem.FacetItem,
    onFacetClick: (String, String) -> Unit
) {

    Box(
        modifier = Modifier
            .clickable {
                // A null facet text is passed to the callback as an empty string, matching what
                // the chip displays.
                onFacetClick(facet.facetId, facet.text ?: "")
            }
            .border(getItemBorder(), getItemShape())
            .padding(dimen12dp), contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = facet.text ?: "",
            style = getTextStyle(MaterialTheme.typography)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModelToggleItem(
    facet: ExposedFacetItem,
    onModelToggleClick: (ModelSize) -> Unit,
    selectedModelSize: ModelSize?
) {
    // These remembered values have no keys, so they keep their first-composition values. A later
    // change to selectedModelSize from the caller does not reset them while this item stays in
    // composition.
    var isExpanded by remember { mutableStateOf(false) }
    var selectedOptionText by remember { mutableStateOf<ModelSize?>(selectedModelSize ?: facet.options.firstOrNull()) }
    var isSizeSelected by remember { mutableStateOf(selectedModelSize != null) }

    // Keyed on Unit, so this runs once each time the item enters composition. With options [S, M]
    // and no caller selection, it picks S, calls onModelToggleClick(S) and marks a size as
    // selected, so the title reads facet.text followed by S.
    LaunchedEffect(Unit) {
        if (facet.options.isNotEmpty() && selectedModelSize == null) {
            val defaultSize = facet.options.first()
            selectedOptionText = defaultSize
            onModelToggleClick(defaultSize)
            isSizeSelected = true
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ExposedDropdownMenuBox(
            isExpanded,
            { isExpanded = !isExpanded }
        ) {
            // menuAnchor makes this bordered row the anchor that the dropdown positions itself
            // against and toggles from.
            val textFiledModifier = Modifier
                .border(getItemBorder(), getItemShape())
                .padding(vertical = dimen8dp)
                .menuAnchor()
            Row(
                modifier = textFiledModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(dimen12dp))
                // The title shows the chosen size only after a size has been selected. If
                // facet.text is null, the title is empty even when a size is selected.
                val selectedTextTitle = if (isSizeSelected) {
                    facet.text?.let {
                        "$it ${selectedOptionText?.alphaNumeric}"
                    } ?: ""
                } else {
                    facet.text ?: ""
                }
                Text(
                    text = selectedTextTitle,
                    style = getTextStyle(MaterialTheme.typography),
                )
                Spacer(modifier = Modifier.width(dimen4dp))
                Icon(
                    imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(dimen8dp))
            }

            // The border is zero-width and transparent, so only its 6dp rounded shape matters. The
            // 300dp height cap makes long option lists scroll inside the menu.
            val menuBorder = BorderStroke(dimen0dp, Color.Transparent)
            val menuConstraint = Modifier
                .heightIn(max = dimen300dp)
                .border(
                    border = menuBorder,
                    shape = RoundedCornerShape(dimen6dp)
                )

            ExposedDropdownMenu(
                expanded = isExpanded,
                onDismissRequest = { isExpanded = false },
                modifier = menuConstraint,
                containerColor = Color.White,
                shadowElevation = 5.dp
            ) {
                // Every option, including the last one, is followed by a thin divider. The option
                // that matches the current selection is drawn in gray8B and all others in black.
                facet.options.forEach { selectedOption ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = selectedOption.alphaNumeric,
                                modifier = Modifier.fillMaxWidth(),
                                color = if (isSizeSelected && selectedOption == selectedOptionText) gray8B else black,
                                textAlign = TextAlign.Start

                            )
                        },
                        onClick = {
                            if (selectedOption != selectedOptionText) {
                                // This runs only when the user picks a different option, so
                                // choosing the current size just closes the menu without firing
                                // onModelToggleClick again.
                                selectedOptionText = selectedOption
                                onModelToggleClick(selectedOption)
                                isSizeSelected = true
                            }
                            isExpanded = false
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = dimen05dp
                    )
                }
            }
        }
    }
}

@Composable
fun FilterItem(facet: ExposedFacetItem, onFilterClick: () -> Unit) {
    // The title prefers facet.text. Otherwise it resolves label as a string resource, and it is
    // empty when both are null.
    val title =
        facet.text ?: facet.label?.let {
            stringResource(id = it)
        } ?: ""
    Row(
        modifier = Modifier
            .clickable {
                onFilterClick()
            }
            .border(getItemBorder(), getItemShape()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only Old Navy tints the filter icon. Color.Unspecified applies no tint, so the drawable
        // keeps its own colors for the other brands.
        val filterImageTint =
            if (BrandManager.INSTANCE.getCurrentBrand() == Brand.OldNavy) blue64 else Color.Unspecified
        val filterImage = painterResource(id = R.drawable.ic_filter)
        Icon(
            painter = filterImage,
            contentDescription = "filter icon",
            modifier = Modifier.padding(
                start = dimen12dp,
                top = dimen12dp,
                end = dimen8dp,
                bottom = dimen12dp
            ),
            tint = filterImageTint
        )
        Text(
            text = title,
            style = getTextStyle(MaterialTheme.typography),
        )

        Spacer(modifier = Modifier.width(dimen12dp))
    }
}

/**
 * These helpers are used as expressions with no else branch, so every Brand value must be listed
 * in each of them. Banana Republic and GAP get square corners, while Old Navy and Athleta get 6dp
 * rounded corners.
 */
private fun getItemShape(): Shape = when (BrandManager.INSTANCE.getCurrentBrand()) {
    Brand.BananaRepublic, Brand.GAP -> RoundedCornerShape(dimen0dp)
    Brand.OldNavy, Brand.Athleta -> RoundedCornerShape(dimen6dp)
}

/**
 * GAP is the only brand with a 2dp border; the others use 1dp in a brand-specific color.
 */
private fun getItemBorder() = when (BrandManager.INSTANCE.getCurrentBrand()) {
    Brand.BananaRepublic -> BorderStroke(dimen1dp, grayE4)
    Brand.GAP -> BorderStroke(dimen2dp, grayE9)
    Brand.OldNavy -> BorderStroke(dimen1dp, grayGapCC)
    Brand.Athleta -> BorderStroke(dimen1dp, Color.Black)
}

/**
 * The font size always follows the theme's labelLarge, so chip text scales with the app
 * typography. Only the font family and color vary by brand, and only Old Navy centers the text.
 */
private fun getTextStyle(typography: Typography) = when (BrandManager.INSTANCE.getCurrentBrand()) {
    Brand.BananaRepublic -> TextStyle(
        color = black, fontSize = typography.labelLarge.fontSize,
        fontFamily = FontFamily(Font(R.font.lynstone_regular))
    )

    Brand.GAP -> TextStyle(
        color = black, fontSize = typography.labelLarge.fontSize,
        fontFamily = FontFamily(Font(R.font.gap_sans_regular))
    )

    Brand.OldNavy -> TextStyle(
        color = blue64,
        fontSize = typography.labelLarge.fontSize,
        fontFamily = FontFamily(Font(R.font.on_sans_regular)), textAlign = TextAlign.Center
    )

    Brand.Athleta -> TextStyle(
        color = Color.Black,
        fontSize = typography.labelLarge.fontSize,
        fontFamily = FontFamily(Font(R.font.phantom_regular))
    )
}

/**
 * FACETS_INDEX is the insertion point for facet chips, directly after the filter button at index
 * 0.
 */
private const val FACETS_INDEX = 1
/**
 * FIRST_INDEX marks the item that receives the leading spacer.
 */
private const val FIRST_INDEX = 0
/**
 * Sample data for the preview: a single price facet.
 */
private fun prepareFacets(): List<FacetInfo> {
    return listOf(
        FacetInfo(FilterKey.PRICE.id(), "Price")
    )
}

//region Preview
@Composable
fun FacetsPreview() {
    // The preview shows the toggle with no model sizes. The dropdown therefore has no options, and
    // its first-composition default selection does nothing.
    ExposedFacetsView(prepareFacets(), true)
}
//endregion

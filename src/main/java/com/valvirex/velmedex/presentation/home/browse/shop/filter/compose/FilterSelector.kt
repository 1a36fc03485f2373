/*
 * Draws one filter facet as a checkbox row, with the label, checked state and brand-styled text
 * taken from the facet. A tap hands the caller a copy of the facet with its selection flipped.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.components.CheckBoxLine
import com.valvirex.velmedex.presentation.utils.compose.components.getSelectorFontSize
import com.valvirex.velmedex.presentation.utils.compose.components.getSelectorFontWeight

/**
 * Padding defaults to the padding_all_16 dimension on every side, and modifier goes to
 * CheckBoxLine unchanged.
 */
@Composable
fun FilterSelector(
    facet: FilterEntryModel,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(dimensionResource(id = R.dimen.padding_all_16)),
    onClick: (facetItem: FilterEntryModel) -> Unit,
) {
    // The box follows facet.isSelected alone, and the click only sends a toggled copy. The row
    // changes on screen only after the caller passes in a facet with the new state.
    CheckBoxLine(
        label = facet.label.orEmpty(),
        checked = facet.isSelected,
        modifier = modifier,
        padding = values,
        textStyle =
            LocalTextStyle.current.copy(
                color = Color.Black, // text color
                fontSize = getSelectorFontSize(getCurrentBrand(), MaterialTheme.typography),
                fontWeight = FontWeight(getSelectorFontWeight(getCurrentBrand())),
                fontFamily = FontFamily(Font(getCurrentBrand().brandRegularFontFamily)),
            ),
        onClick = {
            onClick.invoke(
                facet.copy(isSelected = !facet.isSelected),
            )
        },
    )
}

/** The category screen: one check box row a category; a tap hands back the toggled entry */
@Composable
fun FilterCategoryScreen(
    categoryOptions: List<FilterEntryModel>,
    scrollState: LazyListState,
    onCategorySelected: (FilterEntryModel) -> Unit,
) {
    LazyColumn(state = scrollState) {
        items(categoryOptions) { option ->
            FilterSelector(option, onClick = onCategorySelected)
            FilterSeparator()
        }
    }
}

/** A flex facet's screen: its values as check box rows; a tap hands back the toggled entry and the facet id */
@Composable
fun FilterFlexFacetsScreen(
    options: List<FilterEntryModel>,
    scrollState: LazyListState,
    flexFacetId: String,
    onFilterEntryClick: (FilterEntryModel, String) -> Unit,
) {
    LazyColumn(state = scrollState) {
        items(options) { option ->
            FilterSelector(option, onClick = { onFilterEntryClick(it, flexFacetId) })
            FilterSeparator()
        }
    }
}

/**
 * Reads the brand from the BrandManager singleton on every call. The text style calls it three
 * times each composition.
 */
private fun getCurrentBrand(): Brand = BrandManager.INSTANCE.currentBrand

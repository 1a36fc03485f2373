/*
 * One row of the filter sheet's main list: the facet's name with its selected values under it and
 * an arrow; a tap opens that facet's screen.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterCategory
import com.valvirex.velmedex.presentation.utils.compose.components.Selector
import com.valvirex.velmedex.presentation.utils.compose.filtersFont
import com.valvirex.velmedex.presentation.utils.compose.toFontFamily

@Composable
fun FilterListItem(filterCategory: FilterCategory, onFilterClick: (FilterCategory) -> Unit) {
    Selector(
        label = filterCategory.label,
        subLabel = filterCategory.selectedText,
        iconRes = R.drawable.ic_arrow_right,
        padding = PaddingValues(dimensionResource(id = R.dimen.padding_all_16)),
        labelStyle = LocalTextStyle.current.copy(color = Color.Black, fontFamily = filtersFont.toFontFamily()),
        onClick = { onFilterClick(filterCategory) }
    )
}

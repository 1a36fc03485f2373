/*
 * The size screen of the foundation filter sheet: the sizes grouped by tab and header, drawn by
 * FilterSize; a tap hands the entry, its header and the current tab to onClick.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.FilterSize

@Composable
fun FoundationFilterSize(
    sizes: Map<String, Map<String, List<FilterEntryModel>>>,
    scrollState: LazyListState,
    currentBrand: Brand,
    onClick: (FilterEntryModel, String, String) -> Unit
) {
    FilterSize(sizes = sizes, scrollState = scrollState, onSizeClick = onClick)
}

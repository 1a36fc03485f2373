/*
 * Shows filter color entries as a scrolling grid with a fixed number of columns, where each cell
 * is a FilterColorItem with a spoken checked or not-checked description. FilterColorScreen only
 * forwards to FilterColors with the default modifier. The caller owns the LazyGridState, so it
 * keeps and shares the scroll position. Selection is read from each model, and clicks pass the
 * tapped model up unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.presentation.utils.compose.Dimen32dp as dimen32dp

/**
 * Number of columns in the grid, so 10 colors fill three rows of 4, 4 and 2.
 */
private const val COLOR_COLUMNS = 4

@Composable
fun FilterColorScreen(
    colors: List<FilterEntryModel>,
    scrollState: LazyGridState,
    onClick: (FilterEntryModel) -> Unit
) {
    FilterColors(colors, scrollState, onClick = onClick)
}

@Composable
fun FilterColors(
    colors: List<FilterEntryModel>,
    scrollState: LazyGridState,
    modifier: Modifier = Modifier,
    onClick: (FilterEntryModel) -> Unit
) {
    Column(modifier = modifier) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(COLOR_COLUMNS),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_all_15)),
            state = scrollState,
            verticalArrangement = Arrangement.spacedBy(dimen32dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Cells are indexed by position with no key, so their identity follows their place in
            // the list rather than the entry.
            items(colors.size) { index ->
                val model = colors[index]
                // A null label becomes an empty string, so that cell's description is just a space
                // followed by the state text.
                FilterColorItem(
                    filter = model,
                    contentDescription = getFilterCheckedAccessibilityString(
                        label = model.label ?: "",
                        checked = model.isSelected
                    ),
                    onClick = onClick
                )
            }
        }
    }
}

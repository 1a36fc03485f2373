/*
 * Suspends until the sheet state finishes showing; call it from a coroutine scope.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showFilterSheet(filterSheetState: SheetState) {
    filterSheetState.show()
}

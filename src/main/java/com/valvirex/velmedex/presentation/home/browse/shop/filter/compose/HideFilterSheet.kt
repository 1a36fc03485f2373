/*
 * Hides the sheet, then runs the caller's cancel callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideFilterSheet(
    filterSheetState: SheetState,
    onCancel: () -> Unit,
) {
    filterSheetState.hide()
    // Called only once hide has finished animating.
    onCancel()
}

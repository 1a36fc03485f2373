package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC

// Drag handle of the filter bottom sheet, without padding and in the gray brand color.
@OptIn(ExperimentalMaterial3Api::class)
internal val filterSheetDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(
        modifier =
            Modifier.padding(
                dimen0dp,
            ),
        color = grayGapCC,
    )
}

/*
 * Shows a white modal bottom sheet with a titled header above caller content; one flag decides
 * whether swipe, back press or outside tap may close it, and the header's back action animates the
 * sheet shut before reporting dismissal.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.presentation.utils.compose.layouts.BottomSheetHeader
import kotlinx.coroutines.launch

@Composable
fun BottomSheetContainer(
    modifier: Modifier = Modifier,
    shouldDismissOnBackPress: Boolean = true,
    animateHide: Boolean = true,
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { sheetValue ->
            if (sheetValue == SheetValue.Hidden) {
                // With skipPartiallyExpanded the sheet only moves between Expanded and Hidden, so
                // vetoing Hidden alone keeps drags from closing it.
                shouldDismissOnBackPress
            } else true
        }
    ),
    title: String,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = {
            if (shouldDismissOnBackPress) {
                // The caller is notified only when dismissal is enabled.
                onDismiss()
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color.White,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = shouldDismissOnBackPress
        ),
    ) {
        BottomSheetHeader(
            title = title,
            onCloseClick = {
                if (animateHide) {
                    // invokeOnCompletion fires onDismiss once hide() finishes or is cancelled, so
                    // the slide-out runs before the caller reacts.
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                } else {
                    onDismiss()
                }
            }
        )
        content()
    }
}

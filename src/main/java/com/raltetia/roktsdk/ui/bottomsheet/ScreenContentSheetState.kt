/*
 * Reacts to the modal sheet's current value. When the value is Hidden, it passes the open flag,
 * the sheet state and a hidden-event forwarder to the activity's hidden-state handler. Every other
 * value is only logged under the activity's tag.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.fullstory.FS
import com.raltetia.roktsdk.ui.RoktViewModel

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun BottomSheetActivity.handleScreenContentSheetState(
    modalBottomSheetState: ModalBottomSheetState,
    isSheetOpened: MutableState<Boolean>,
    model: RoktViewModel,
) = when (modalBottomSheetState.currentValue) {
    // The forwarder wraps the same model, so events raised while handling the hidden sheet reach
    // this view model.
    ModalBottomSheetValue.Hidden ->
        handleBottomSheetAtHiddenState(
            isSheetOpened,
            modalBottomSheetState,
            ScreenContentHiddenEventForwarder(model),
        )

    else -> {
        // For non-hidden values the open flag and the sheet are left untouched.
        FS.log_i(BottomSheetActivity.TAG, "Bottom sheet ${modalBottomSheetState.currentValue} state")
    }
}

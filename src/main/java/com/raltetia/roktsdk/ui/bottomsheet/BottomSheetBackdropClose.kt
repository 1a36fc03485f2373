package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

// Accepts every sheet value change only when the backdrop is allowed to close the sheet.
@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetBackdropClose(
    private val allowBackdropToClose: Boolean,
) : (ModalBottomSheetValue) -> Boolean {
    /**
     * The target value is ignored, so false blocks every transition, not just closing.
     */
    override fun invoke(modalBottomSheetValue: ModalBottomSheetValue): Boolean = allowBackdropToClose
}

/*
 * Marks a shared state flag as interactive on the first call, whatever the argument; later calls
 * leave it true.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.runtime.MutableState

internal class BottomSheetPlacementInteractiveSetter(
    private val isInteractive: MutableState<Boolean>,
) : (Any) -> Unit {
    override fun invoke(unit: Any) {
        if (!isInteractive.value) isInteractive.value = true
    }
}

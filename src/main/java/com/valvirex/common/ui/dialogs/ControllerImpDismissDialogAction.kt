/*
 * A no-argument action that closes the given fragment's dialog when invoked.
 */
package com.valvirex.common.ui.dialogs

import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogControllerImpl.ButtonListSelectionDialogFragment

internal class ControllerImpDismissDialogAction(private val fragment: ButtonListSelectionDialogFragment) :
    () -> Unit {
    override fun invoke() {
        // No-op when dialog is null.
        fragment.dialog?.dismiss()
    }
}

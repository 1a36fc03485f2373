/*
 * Adapts a dialog fragment to a no-argument function type, forwarding every invocation to its
 * onItemClick.
 */
package com.valvirex.common.ui.dialogs

import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogControllerImpl.ButtonListSelectionDialogFragment

internal class ControllerImpOnItemClickAction(private val receiver: ButtonListSelectionDialogFragment) :
    () -> Unit {
    override fun invoke() = receiver.onItemClick()
}

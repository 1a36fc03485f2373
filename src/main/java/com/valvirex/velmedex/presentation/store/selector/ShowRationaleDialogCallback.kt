/*
 * Wraps a receiver as a callback that calls showRationaleDialog. The receiver is cast to
 * LocationSharedViewModel at each invoke, so a wrong receiver fails only when called.
 */
package com.valvirex.velmedex.presentation.store.selector

import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

@Suppress("FunctionName")
internal class ShowRationaleDialogCallback(private val receiver: Any) : Function0<Unit> {
    override fun invoke(): Unit = (receiver as LocationSharedViewModel).showRationaleDialog()
}

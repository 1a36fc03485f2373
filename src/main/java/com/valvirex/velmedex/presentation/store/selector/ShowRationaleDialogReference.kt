/*
 * Calls showRationaleDialog on the receiver whenever invoked. The cast to LocationSharedViewModel
 * is deferred to that call and throws ClassCastException for any other type.
 */
package com.valvirex.velmedex.presentation.store.selector

import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

@Suppress("FunctionName")
internal class ShowRationaleDialogReference(private val receiver: Any) :
    Function0<Unit>{
    override fun invoke(): Unit = (receiver as LocationSharedViewModel).showRationaleDialog()
}

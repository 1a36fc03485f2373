/*
 * A stateless semantics block that marks the screen content as not a traversal group, so
 * accessibility ordering is not confined to it.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

internal object BottomSheetScreenContentSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) =
        with(semanticsPropertyReceiver) {
            isTraversalGroup = false
        }
}

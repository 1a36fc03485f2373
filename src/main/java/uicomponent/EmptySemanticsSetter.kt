package uicomponent

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Adds no semantics properties; used only to merge descendants.
internal class EmptySemanticsSetter private constructor() : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val NO_OP = EmptySemanticsSetter()
    }
}

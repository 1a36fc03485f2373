/*
 * Sets the accessibility role of whatever element it is applied to to Image.
 */
package uicomponent

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * As a singleton function object it can be passed directly as a semantics block.
 */
object SemanticsConfigurer : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Image
    }
}

/*
 * Wraps ButtonComponent as a close button. It sets isButton so the children are hidden from
 * accessibility, and labels the row for accessibility. A click becomes UiEvent.CloseClicked, sent
 * through the same onEventSent callback the children receive.
 */
package uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.UiEvent
import app.ui.model2.CloseButtonUiModel
import app.ui.model2.LayoutState

@Composable
internal fun CloseButtonComponent(
    uiModel: CloseButtonUiModel,
    color: Long,
    index: Int,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    ButtonComponent(
        uiModel = uiModel,
        color = color,
        index = index,
        componentState = componentState,
        onEventSent = onEventSent,
        isButton = true,
        onClicked = {
            onEventSent(UiEvent.CloseClicked)
        },
        modifier = modifier
            .semantics {
                // This label describes the whole clickable row, since isButton makes every child
                // invisibleToUser.
                contentDescription = "Close"
            },
    )
}

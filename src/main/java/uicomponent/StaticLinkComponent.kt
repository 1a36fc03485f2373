/*
 * Renders a static link as a ButtonComponent whose click sends a UiEvent.UrlSelection carrying the
 * model's src and openTarget through onEventSent.
 */
package uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.model2.LayoutState
import app.ui.model2.StaticLinkUiModel
import com.raltetia.core.ui.UiEvent

@Composable
internal fun StaticLinkComponent(
    uiModel: StaticLinkUiModel,
    color: Long,
    index: Int,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arguments are passed by position, so their order must match ButtonComponent's parameter
    // order.
    ButtonComponent(
        uiModel,
        color,
        index,
        componentState,
        onEventSent,
        { onEventSent(UiEvent.UrlSelection(uiModel.src, uiModel.openTarget)) },
        modifier,
    )
}

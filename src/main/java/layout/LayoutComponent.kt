package layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.model2.LayoutChild
import app.ui.model2.LayoutState
import app.ui.model2.ResponseOptionsSource
import com.raltetia.core.ui.UiEvent
import uicomponent.RenderComponent

/**
 * Draws a layout tree from its root at the given breakpoint index; distribution nodes are handed
 * to content.
 */
@Composable
internal fun LayoutComponent(
    uiModel: LayoutChild,
    breakpoint: Int,
    componentState: LayoutState,
    modifier: Modifier = Modifier,
    content: @Composable (ResponseOptionsSource, Modifier) -> Unit,
    onEventSent: (UiEvent) -> Unit,
) {
    RenderComponent(
        uiModel = uiModel,
        index = breakpoint,
        componentState = componentState,
        modifier = modifier,
        content = content,
        onEventSent = onEventSent,
    )
}

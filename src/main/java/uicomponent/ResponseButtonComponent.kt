/*
 * Shows a response button only when the model carries a response option. Drawing is delegated to
 * ButtonComponent, and a click becomes a ResponseButtonSelected event that carries the option and
 * the model's open target.
 */
package uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.core.ui.UiEvent
import app.ui.model2.LayoutState
import app.ui.model2.ResponseButtonUiModel

@Composable
internal fun Render(
    uiModel: ResponseButtonUiModel,
    id: Long,
    index: Int,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // When responseOption is null, nothing is emitted. The click handler reads the option again
    // from the captured model and sends no event if it is null.
    uiModel.responseOption?.let {
        ButtonComponent(
            uiModel = uiModel,
            color = id,
            index = index,
            componentState = componentState,
            onEventSent = onEventSent,
            onClicked = {
                uiModel.responseOption?.let { responseButton ->
                    onEventSent(
                        UiEvent.ResponseButtonSelected(
                            response = responseButton,
                            linkTarget = uiModel.openTarget
                        )
                    )
                }
            },
            modifier = modifier
        )
    }
}

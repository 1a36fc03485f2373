package uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.core.ui.UiEvent
import model.ComponentState
import app.ui.model2.ResponseButtonUiModel

@Composable
internal fun Render(
    uiModel: ResponseButtonUiModel,
    id: Long,
    index: Int,
    componentState: ComponentState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Nothing renders while response is null; the click handler reads response again, so a
    // selection event is sent only if one is set at click time.
    uiModel.response?.let {
        RenderButton(
            uiModel = uiModel,
            id = id,
            index = index,
            componentState = componentState,
            onEventSent = onEventSent,
            onClick = {
                uiModel.response?.let { responseButton ->
                    onEventSent(
                        UiEvent.ResponseButtonSelected(
                            response = responseButton,
                            pageId = uiModel.pageId
                        )
                    )
                }
            },
            modifier = modifier
        )
    }
}

/*
 * Renders the shared button component with a handler that sends an event for the previous or next
 * offers of the given partner, chosen by the model's direction.
 */
package uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.core.ui.UiEvent
import app.ui.model2.LayoutState
import app.ui.model2.ProgressControlUiModel
import app.ui.model2.ProgressControlDirection

@Composable
internal fun ProgressControlButtonComponent(
    uiModel: ProgressControlUiModel,
    layoutId: Long,
    partnerId: Int,
    componentState: LayoutState,
    modifier: Modifier = Modifier,
    onEventSent: (UiEvent) -> Unit,
) {
    ButtonComponent(
        uiModel,
        layoutId,
        partnerId,
        componentState,
        onEventSent,
        {
            // Only the Alternate direction goes to previous offers; every other direction value
            // goes to next offers.
            if (uiModel.direction == ProgressControlDirection.Alternate) {
                onEventSent(UiEvent.NavigateToPreviousOffers(partnerId))
            } else {
                onEventSent(UiEvent.NavigateToNextOffers(partnerId))
            }
        },
        modifier = modifier,
    )
}

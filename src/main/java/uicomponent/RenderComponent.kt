/*
 * Dispatches one layout tree node to the composable that draws its kind. It passes along the
 * breakpoint index, layout state, pseudo state, modifier and event callback as each component
 * needs them.
 */
package uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.model2.BasicTextUiModel
import app.ui.model2.BoxUiModel
import app.ui.model2.ColumnUiModel
import app.ui.model2.IconUiModel
import app.ui.model2.ImageUiModel
import app.ui.model2.LayoutChild
import app.ui.model2.LayoutState
import app.ui.model2.ProgressControlUiModel
import app.ui.model2.ProgressIndicatorUiModel
import app.ui.model2.PseudoState
import app.ui.model2.ResponseOptionsSource
import app.ui.model2.RichTextUiModel
import app.ui.model2.StaticLinkUiModel
import com.raltetia.core.ui.UiEvent

/**
 * Draws one node of the layout tree with the component of its kind. index is the breakpoint
 * index, id the layout id. Distribution nodes (one-by-one, carousel, grouped) are drawn by
 * content; kinds without a component here draw nothing.
 */
@Composable
internal fun RenderComponent(
    uiModel: LayoutChild,
    index: Int,
    componentState: LayoutState,
    modifier: Modifier = Modifier,
    id: Long = 0L,
    pseudoState: PseudoState = PseudoState(),
    content: (@Composable (ResponseOptionsSource, Modifier) -> Unit)? = null,
    onEventSent: (UiEvent) -> Unit,
) {
    // The branches are tried in order and the first type match wins. ResponseOptionsSource is
    // checked last, so it only reaches content for a node that matches none of the kinds above,
    // and a null content then draws nothing. ColumnComponent needs a non-null content, so it gets
    // an empty lambda, while BoxComponent receives content as it is. Only Column, StaticLink and
    // ProgressControl take the id. Image takes neither layout state nor the event callback, and
    // renderProgressIndicator takes index after the callback.
    when (uiModel) {
        is BoxUiModel -> BoxComponent(uiModel, index, componentState, pseudoState, onEventSent, modifier, content)
        is ColumnUiModel -> ColumnComponent(
            uiModel,
            id,
            index,
            componentState,
            pseudoState,
            onEventSent,
            content ?: { _, _ -> },
            modifier,
        )
        is BasicTextUiModel -> TextComponent(uiModel, index, componentState, pseudoState, onEventSent, modifier)
        is RichTextUiModel -> TextComponent(uiModel, index, componentState, pseudoState, onEventSent, modifier)
        is ImageUiModel -> ImageComponent(uiModel, index, pseudoState, modifier)
        is IconUiModel -> IconComponent(uiModel, index, pseudoState, onEventSent, modifier)
        is StaticLinkUiModel -> StaticLinkComponent(uiModel, id, index, componentState, onEventSent, modifier)
        is ProgressIndicatorUiModel -> renderProgressIndicator(uiModel, componentState, onEventSent, index, modifier)
        is ProgressControlUiModel -> ProgressControlButtonComponent(
            uiModel,
            id,
            index,
            componentState,
            modifier,
            onEventSent,
        )
        is ResponseOptionsSource -> content?.invoke(uiModel, modifier)
        else -> Unit
    }
}

/*
 * Renders a bottom sheet as a vertical column of children, optionally layered over a background
 * image. BottomSheetComponent clamps the incoming index against the sheet's property list. When a
 * background image model exists, it stacks that image under the content inside a colored Box;
 * otherwise it draws the content directly with the caller's modifier. BottomSheetContent styles
 * the column from the per-index sheet properties and transition settings, then gives each child an
 * alignment and weight taken from that child's leaf properties at its own clamped index. Response
 * option leaves go to the caller's content lambda, and all other children go through
 * RenderComponent.
 */
package uicomponent

import com.raltetia.core.ui.UiEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.model2.BottomSheetUiModel
import app.ui.model2.ImageUiModel
import app.ui.model2.LayoutChild
import app.ui.model2.LayoutState
import app.ui.model2.ListPropertiesModel
import app.ui.model2.PropertiesUiModel
import app.ui.model2.ResponseOptionsSource
import app.ui.model2.overflow
import app.ui.model2.toHorizontalAlignment

@Composable
internal fun BottomSheetComponent(
    uiModel: BottomSheetUiModel,
    index: Int,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    content: @Composable (ResponseOptionsSource, Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clamp the index to the last available property
    val safeIndex = if (index > ((uiModel.properties?.size ?: 0) - 1)) {
        if (uiModel.properties.isNullOrEmpty()) {
            0
        } else {
            (uiModel.properties?.size ?: 0) - 1
        }
    } else {
        index
    }

    val background = uiModel.backgroundImageUiModel

    // Box returns Unit, so let yields a non-null value whenever a background exists, and the elvis
    // branch runs only when backgroundImageUiModel is null.
    background?.let {
        // The caller's modifier and the background color go on this Box, so the inner content gets
        // a bare Modifier; in the elvis branch the content receives the caller's modifier itself.
        Box(
            modifier = modifier.background(
                color = uiModel.backgroundColor ?: Color.Transparent
            )
        ) {
            // The image is composed first so the content draws over it, and matchParentSize fits
            // it to the Box without letting it set the Box's size; it receives the raw index, not
            // safeIndex.
            RenderComponent(
                uiModel = it,
                index = index,
                componentState = componentState,
                modifier = Modifier.matchParentSize(),
                onEventSent = onEventSent
            )
            BottomSheetContent(
                uiModel = uiModel,
                childIndex = safeIndex,
                index = index,
                content = content,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = Modifier
            )
        }
    } ?: BottomSheetContent(
        uiModel = uiModel,
        childIndex = safeIndex,
        index = index,
        content = content,
        componentState = componentState,
        onEventSent = onEventSent,
        modifier = modifier
    )
}

@Composable
private fun BottomSheetContent(
    uiModel: BottomSheetUiModel,
    childIndex: Int,
    index: Int,
    content: @Composable (ResponseOptionsSource, Modifier) -> Unit,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions and starting at Normal; its current value is the transition
    // mode handed to updateTransitionData.
    val containerCompileModifier = remember { mutableStateOf(TransitionMode.Normal) }

    // getOrNull yields null for an out-of-range childIndex, so the transition data is then built
    // without sheet properties.
    val bottomSheetProperties = uiModel.bottomSheetProperties?.getOrNull(childIndex)?.default

    // The column's modifier chains the caller's modifier, then the transition-based styling, then
    // vertical overflow looked up at the same clamped childIndex.
    Column(
        modifier = modifier
            .then(
                getModifier(
                    updateTransitionData(
                        transitionMode = containerCompileModifier.value,
                        properties = bottomSheetProperties,
                        transitionProperty = uiModel.transitionProperty,
                        darkModeEnabled = componentState.darkModeEnabled,
                        duration = uiModel.transitionDuration
                    ),
                    darkModeEnabled = componentState.darkModeEnabled
                )
            )
            .overflow(
                uiModel.overflow[childIndex],
                orientation = Orientation.Vertical,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        uiModel.children.forEach { child ->
            val item: LayoutChild = child.firstLeafChild()
            // Only properties and list-properties leaves supply a list of default property sets;
            // any other leaf gives null and keeps an empty modifier.
            val clickableProperty =
                when (item) {
                    is PropertiesUiModel -> { item.properties?.map { it.default } }
                    is ListPropertiesModel -> { item.properties?.map { it.default } }
                    else -> null
                }
            // Each child is clamped against its own list, so a child with 2 entries and index 4
            // uses entry 1, and a child without properties uses 0.
            val safeChildIndex = if (index > ((clickableProperty?.size ?: 0) - 1)) {
                if (clickableProperty.isNullOrEmpty()) {
                    0
                } else {
                    (clickableProperty?.size ?: 0) - 1
                }
            } else {
                index
            }

            // This shadows the parameter, so each child starts from an empty modifier rather than
            // the column's.
            var modifier: Modifier = Modifier
            val alignSelf =
                clickableProperty?.getOrNull(safeChildIndex)?.alignSelfHorizontal
            if (clickableProperty != null && alignSelf != null) {
                // Assigned rather than chained, so alignment comes first and weight is appended
                // after it.
                modifier = Modifier.align(alignSelf.toHorizontalAlignment())
            }

            clickableProperty?.getOrNull(safeChildIndex)?.weight?.let {
                // A set weight makes the child take a proportional share of the column's remaining
                // height.
                modifier = modifier.then(Modifier.weight(it.toFloat()))
            }

            // Response option sources go to the caller's content renderer. Every other child also receives that
            // renderer, as content.
            when (item) {
                is ResponseOptionsSource -> {
                    // The leaf item itself is passed here, while RenderComponent below receives
                    // the wrapping child.
                    content(item, modifier)
                }
                else -> {
                    RenderComponent(
                        uiModel = child,
                        index = index,
                        componentState = componentState,
                        modifier = modifier,
                        onEventSent = onEventSent,
                        content = content,
                    )
                }
            }
        }
    }
}

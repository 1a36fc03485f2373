package uicomponent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.UiEvent
import app.ui.model2.AlignmentBias
import model.ComponentState
import model.LayoutUiModel
import app.ui.model2.PseudoState
import model.RowChildProperties
import app.ui.model2.RowUiModel
import model.StatefulChildUiModel
import model.StyledChildUiModel
import model.applyOverflow
import model.resolveContainerProperties
import model.toVerticalAlignment

@Composable
internal fun Render(
    uiModel: RowUiModel,
    id: Long,
    index: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit,
    content: (@Composable (LayoutUiModel, Modifier) -> Unit)?,
    modifier: Modifier = Modifier
) {
    val semantics: SemanticsPropertyReceiver.() -> Unit = {}
    // Clamps index to the last properties entry when it runs past the end, or to 0 when there are
    // none. With 3 entries, index 5 gives 2.
    val rowIndex = if (index > (uiModel.properties?.size ?: 0) - 1) {
        if (uiModel.properties.isNullOrEmpty()) {
            0
        } else {
            // set to the end of the index
            (uiModel.properties?.size ?: 0) - 1
        }
    } else {
        index
    }
    // Keyed on pseudoState and rowIndex, so container properties are resolved again only when
    // either one changes.
    val dataIndex = remember(pseudoState, rowIndex) {
        resolveContainerProperties(pseudoState, rowIndex, uiModel.rowProperties)
    }
    val semanticsModifier = if (uiModel.groupDescendants) {
        Modifier.semantics(mergeDescendants = true, properties = semantics)
    } else {
        Modifier
    }
    val transitionState = remember { mutableStateOf(TransitionState.Normal) }
    val layout = rememberContainerLayout(
        transitionState.value,
        dataIndex,
        uiModel.transitionProperty,
        componentState.darkModeEnabled,
        uiModel.transitionDuration
    )
    var isInnerOverflow: Boolean by remember { mutableStateOf(false) }

    // Re-scans the children whenever pseudoState or rowIndex changes. Any child whose entry at the
    // resolved index aligns itself as Overflow makes the row take its minimum intrinsic height.
    // The break only leaves the loop for the current child.
    LaunchedEffect(pseudoState, rowIndex) {
        uiModel.children.forEach { child ->
            val childrenProperties = flattenChildren(child, rowIndex, id, componentState).map {
                when (it) {
                    is StyledChildUiModel -> it.properties?.map { property -> property.defaultValue }
                    is StatefulChildUiModel -> it.properties?.map { property -> property.value }
                }
            }
            for (childProperties in childrenProperties) {
                val childIndex = if (index > (childProperties?.size ?: 0) - 1) {
                    if (uiModel.properties.isNullOrEmpty()) {
                        0
                    } else {
                        // set to the end of the index
                        (childProperties?.size ?: 0) - 1
                    }
                } else {
                    index
                }
                // if at least one child requires row with overflow then the row uses the minimum intrinsic height
                if (childProperties?.getOrNull(childIndex)?.alignSelf == AlignmentBias.Overflow) {
                    isInnerOverflow = true
                    break
                }
            }
        }
    }

    Row(
        modifier = Modifier
            .then(modifier)
            .then(semanticsModifier)
            .then(containerModifier(layout, componentState.darkModeEnabled))
            .then(
                if (layout.width != null || isInnerOverflow) {
                    // A bounded intrinsic height lets children that fill the maximum height
                    // stretch to the tallest sibling instead of taking unbounded height.
                    Modifier.height(IntrinsicSize.Min)
                } else {
                    Modifier
                }
            )
            .applyOverflow(uiModel.overflowProperties[rowIndex], Orientation.Horizontal),
        horizontalArrangement = layout.horizontalArrangement,
        verticalAlignment = BiasAlignment.Vertical(layout.verticalBias)
    ) {
        uiModel.children.forEach {
            val childProperties: List<RowChildProperties>? =
                when (val rowChild = resolveChild(it)) {
                    is StyledChildUiModel -> rowChild.properties?.map { property -> property.defaultValue }
                    is StatefulChildUiModel -> rowChild.properties?.map { property -> property.value }
                }

            // Same clamping as the row index, but measured against this child's own property list.
            val childIndex = if (index > (childProperties?.size ?: 0) - 1) {
                if (uiModel.properties.isNullOrEmpty()) {
                    0
                } else {
                    // set to the end of the index
                    (childProperties?.size ?: 0) - 1
                }
            } else {
                index
            }

            val childChildDataIndex = childProperties?.getOrNull(childIndex)

            // A weight is applied only when the resolved entry sets one; otherwise the child keeps
            // its measured width.
            val horizontalWeight = if (childChildDataIndex is RowChildProperties) {
                childChildDataIndex.weight?.let {
                    Modifier.weight(it.toFloat())
                } ?: Modifier
            } else {
                Modifier
            }

            val childModifier = Modifier
                .then(
                    if (childChildDataIndex is RowChildProperties) {
                        childChildDataIndex.alignSelf?.let {
                            Modifier.align(toVerticalAlignment(it))
                        } ?: Modifier
                    } else {
                        Modifier
                    }
                )
                .then(horizontalWeight)
                .then(
                    if (layout.width != null) {
                        // When the row has a width, or the child aligns as Overflow, the child
                        // fills the row height that the intrinsic-height modifier bounds.
                        Modifier.fillMaxHeight()
                    } else {
                        if (childChildDataIndex is RowChildProperties) {
                            childChildDataIndex.alignSelf
                                ?.let { alignmentBias ->
                                    if (alignmentBias == AlignmentBias.Overflow) {
                                        Modifier.fillMaxHeight()
                                    } else {
                                        Modifier
                                    }
                                }
                                ?: Modifier
                        } else {
                            Modifier
                        }
                    }
                )

            // The child receives the unclamped index and resolves its own entry from it.
            RenderChild(it, index, componentState, childModifier, id, pseudoState, content, onEventSent)
        }
    }
}

/*
 * Lays out a row's children side by side. The index is first clamped to the row's property list,
 * and container properties are picked for the pseudo-state. Those properties go through
 * updateTransitionData, which gives the row its arrangement, vertical bias and intrinsic sizing.
 * Each child then gets alignment, weight and height modifiers from its own properties at a clamped
 * index before RenderComponent draws it. A launched effect searches every child, including those
 * nested in when wrappers, for Overflow alignment. Its flag starts false and is set after
 * composition, so the minimum intrinsic height appears on a later recomposition.
 */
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
import app.ui.model2.LayoutState
import app.ui.model2.ResponseOptionsSource
import app.ui.model2.PseudoState
import app.ui.model2.GeneralProperties
import app.ui.model2.LayoutChild
import app.ui.model2.RowUiModel
import app.ui.model2.ListPropertiesModel
import app.ui.model2.PropertiesUiModel
import app.ui.model2.WhenUiModel
import app.ui.model2.overflow
import app.ui.model2.selectStateValue
import app.ui.model2.toVerticalAlignment

@Composable
internal fun Render(
    uiModel: RowUiModel,
    id: Long,
    index: Int,
    componentState: LayoutState,
    pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit,
    content: (@Composable (ResponseOptionsSource, Modifier) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // This empty lambda adds no properties of its own, so the modifier built from it only merges
    // the children's semantics.
    val semantics: SemanticsPropertyReceiver.() -> Unit = {}
    // Clamps index to the last property entry. With three properties, index 5 gives 2 and index 1
    // stays 1. With null or empty properties, the result is 0.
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
    // Keyed on the model, pseudoState and rowIndex, so container properties are resolved again
    // only when one of them changes.
    val dataIndex = remember(uiModel, pseudoState, rowIndex) {
        // The result feeds updateTransitionData below. rowIndex also selects the overflow entry,
        // so uiModel.overflow needs an element at that position.
        selectStateValue(pseudoState, rowIndex, uiModel.rowProperties)
    }
    // With mergeDescendants, accessibility services treat the row and its contents as one node.
    val semanticsModifier = if (uiModel.groupDescendants) {
        Modifier.semantics(mergeDescendants = true, properties = semantics)
    } else {
        Modifier
    }
    val transitionState = remember { mutableStateOf(TransitionMode.Normal) }
    // layout supplies intrinsicSize, horizontalArrangement and alignmentBias, which are used for
    // the row and for its children's height rules.
    val layout = updateTransitionData(
        transitionState.value,
        dataIndex,
        uiModel.transitionProperty,
        componentState.darkModeEnabled,
        uiModel.transitionDuration
    )
    // Remembered state, so the overflow result survives recomposition until the effect below
    // recomputes it.
    var isInnerOverflow: Boolean by remember { mutableStateOf(false) }

    // Re-scans the children whenever the model, pseudoState or index changes. Any child whose entry
    // at the resolved index aligns itself as Overflow makes the row take its minimum intrinsic
    // height. The break only leaves the loop for the current child.
    LaunchedEffect(uiModel, pseudoState, index) {
        // Reset before each scan, so a flag from earlier keys does not persist once no child still
        // overflows.
        isInnerOverflow = false
        uiModel.children.forEach { child ->
            val childrenProperties = flattenChildren(child).map {
                when (it) {
                    is PropertiesUiModel -> it.properties?.map { property -> property.default }
                    is ListPropertiesModel -> it.properties?.map { property -> property.default }
                }
            }
            for (childProperties in childrenProperties) {
                // Same clamping as the row. For example, a child with two property entries and
                // index 4 uses entry 1.
                val childIndex = if (index > (childProperties?.size ?: 0) - 1) {
                    if (childProperties.isNullOrEmpty()) {
                        0
                    } else {
                        // set to the end of the index
                        (childProperties?.size ?: 0) - 1
                    }
                } else {
                    index
                }
                // if at least one child requires row with overflow then the row uses the minimum intrinsic height
                if (childProperties?.getOrNull(childIndex)?.alignSelfVertical == AlignmentBias.Overflow) {
                    isInnerOverflow = true
                    break
                }
            }
        }
    }

    // The caller's modifier comes first, then semantics, styling from getModifier, the height rule
    // and horizontal overflow handling.
    Row(
        modifier = Modifier
            .then(modifier)
            .then(semanticsModifier)
            .then(getModifier(layout, componentState.darkModeEnabled))
            .then(
                if (layout.intrinsicSize != null || isInnerOverflow) {
                    // A minimum intrinsic height lets fillMaxHeight children match the tallest
                    // sibling instead of expanding to the full available height.
                    Modifier.height(IntrinsicSize.Min)
                } else {
                    Modifier
                }
            )
            .overflow(uiModel.overflow[rowIndex], Orientation.Horizontal),
        horizontalArrangement = layout.horizontalArrangement,
        verticalAlignment = BiasAlignment.Vertical(layout.alignmentBias)
    ) {
        uiModel.children.forEach {
            // For a when wrapper, resolveChild uses the first wrapped model's properties,
            // descending through nested wrappers.
            val childProperties: List<GeneralProperties>? =
                when (val rowChild = resolveChild(it)) {
                    is PropertiesUiModel -> rowChild.properties?.map { property -> property.default }
                    is ListPropertiesModel -> rowChild.properties?.map { property -> property.default }
                }

            // Each child is clamped against its own list. So a row with five entries can still
            // place a child that has only one.
            val childIndex = if (index > (childProperties?.size ?: 0) - 1) {
                if (childProperties.isNullOrEmpty()) {
                    0
                } else {
                    // set to the end of the index
                    (childProperties?.size ?: 0) - 1
                }
            } else {
                index
            }

            val childChildDataIndex = childProperties?.getOrNull(childIndex)

            // Weight applies only when set, and splits the row's leftover width proportionally.
            // For example, weights 1 and 2 take one third and two thirds.
            val horizontalWeight = if (childChildDataIndex is GeneralProperties) {
                childChildDataIndex.weight?.let {
                    Modifier.weight(it.toFloat())
                } ?: Modifier
            } else {
                Modifier
            }

            // Vertical self-alignment overrides the row's verticalAlignment for this child only.
            val childModifier = Modifier
                .then(
                    if (childChildDataIndex is GeneralProperties) {
                        childChildDataIndex.alignSelfVertical?.let {
                            Modifier.align(it.toVerticalAlignment())
                        } ?: Modifier
                    } else {
                        Modifier
                    }
                )
                .then(horizontalWeight)
                .then(
                    if (layout.intrinsicSize != null) {
                        // When the layout asks for intrinsic size, every child fills the row's
                        // height.
                        Modifier.fillMaxHeight()
                    } else {
                        if (childChildDataIndex is GeneralProperties) {
                            childChildDataIndex.alignSelfVertical
                                ?.let { alignmentBias ->
                                    if (alignmentBias == AlignmentBias.Overflow) {
                                        // Otherwise only Overflow children fill the height, which
                                        // matches the effect that set the row to its minimum
                                        // intrinsic height.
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

            // The original child, which may be a wrapper, is passed on together with the unclamped
            // index.
            RenderComponent(it, index, componentState, childModifier, id, pseudoState, content, onEventSent)
        }
    }
}

/** The child itself, or for a when wrapper the models it wraps, flattened. */
private fun flattenChildren(child: LayoutChild): List<LayoutChild> =
    if (child is WhenUiModel) child.children.flatMap { flattenChildren(it) } else listOf(child)

/** The model whose properties place a child in the row: for a when wrapper its first child. */
private fun resolveChild(child: LayoutChild): LayoutChild =
    if (child is WhenUiModel && child.children.isNotEmpty()) resolveChild(child.children.first()) else child

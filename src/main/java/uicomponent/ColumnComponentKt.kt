/*
 * Lays out a column model's children vertically in Compose, picking each setting for the current
 * index with a fallback to the last entry. The column's own properties come from selectStateValue,
 * and updateTransitionData turns them into the arrangement, alignment and intrinsic-size values
 * used when drawing. An effect scans the flattened children for vertical Overflow alignment and
 * records the result in a state flag. The column reads that flag to switch to minimum intrinsic
 * width. Each child then gets align, weight and fill-width modifiers from its first leaf's default
 * properties before RenderComponent draws it.
 */
package uicomponent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.UiEvent
import app.ui.model2.AlignmentBias
import app.ui.model2.ColumnUiModel
import app.ui.model2.LayoutChild
import app.ui.model2.LayoutState
import app.ui.model2.ListPropertiesModel
import app.ui.model2.PropertiesUiModel
import app.ui.model2.PseudoState
import app.ui.model2.ResponseOptionsSource
import app.ui.model2.WhenUiModel
import app.ui.model2.overflow
import app.ui.model2.selectStateValue
import app.ui.model2.toHorizontalAlignment

@Composable
internal fun ColumnComponent(
    uiModel: ColumnUiModel,
    id: Long,
    index: Int,
    componentState: LayoutState,
    pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit,
    content: @Composable (ResponseOptionsSource, Modifier) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Per-child property index that starts at index, may be clamped for a short child list, and is
    // reset after each child is drawn.
    var uuid: Int = index
    // Falls back to the last available breakpoint when the index is out of range.
    val breakpointIndex = remember(uiModel, index) {
        // Null or empty columnProperties give 0; otherwise size 3 with index 5 gives 2.
        if (index <= (uiModel.columnProperties?.size ?: 0) - 1) {
            uuid
        } else if (!uiModel.columnProperties.isNullOrEmpty()) {
            (uiModel.columnProperties?.size ?: 0) - 1
        } else {
            0
        }
    }
    // Recomputed only when uiModel, pseudoState or the clamped breakpoint changes.
    val containerPropertiesModel = remember(uiModel, pseudoState, breakpointIndex) {
        selectStateValue(pseudoState, breakpointIndex, uiModel.columnProperties)
    }
    // Passing true merges descendant semantics into one node; the no-op setter adds no properties
    // of its own.
    val groupModifier: Modifier = if (uiModel.groupDescendants) {
        Modifier.semantics(true, EmptySemanticsSetter.NO_OP)
    } else {
        Modifier
    }
    val transitionModeState = remember { mutableStateOf(TransitionMode.Normal) }
    // The result supplies the arrangement, horizontal bias and intrinsicSize that the Column and
    // each child's modifiers read below.
    val matched = updateTransitionData(
        transitionModeState.value,
        containerPropertiesModel,
        uiModel.transitionProperty,
        componentState.darkModeEnabled,
        uiModel.transitionDuration,
    )
    // Remembered across recompositions, so a true written by the effect triggers a recomposition
    // that widens the column.
    val stretchFlag = remember { mutableStateOf(false) }
    // A descendant that stretches vertically needs the column to be measured intrinsically.
    LaunchedEffect(uiModel, pseudoState, index) {
        // Cleared on every rerun so a stretch found under an earlier model or index does not
        // persist.
        writeFlag(stretchFlag, false)
        for (componentUiModel in uiModel.children) {
            // Every leaf under a When node is checked here, while drawing below uses only the
            // first leaf.
            val propertyLists = flattenModels(componentUiModel, breakpointIndex, id, componentState).map { layoutChild ->
                when (layoutChild) {
                    is PropertiesUiModel -> layoutChild.properties?.map { it.default }
                    is ListPropertiesModel -> layoutChild.properties?.map { it.default }
                    else -> null
                }
            }
            for (properties in propertyLists) {
                // Same clamp as the breakpoint: with 2 entries and index 4 this reads entry 1, and
                // with none it reads nothing.
                val propertyIndex = if (index <= (properties?.size ?: 0) - 1) {
                    index
                } else if (!properties.isNullOrEmpty()) {
                    (properties?.size ?: 0) - 1
                } else {
                    0
                }
                val bias = properties?.getOrNull(propertyIndex)?.alignSelfVertical
                if (bias == AlignmentBias.Overflow) {
                    writeFlag(stretchFlag, true)
                    // Leaves only this child's leaves; the outer loop still runs, but the flag
                    // stays true.
                    break
                }
            }
        }
    }
    Column(
        modifier = Modifier.then(modifier)
            .then(groupModifier)
            .then(getModifier(matched, componentState.darkModeEnabled))
            .then(
                if (matched.intrinsicSize != null || readFlag(stretchFlag)) {
                    // Min intrinsic width lets children using fillMaxWidth size to the widest
                    // child instead of the full available width.
                    Modifier.width(IntrinsicSize.Min)
                } else {
                    Modifier
                }
            )
            .overflow(uiModel.overflow[breakpointIndex], Orientation.Vertical),
        verticalArrangement = matched.verticalArrangement,
        horizontalAlignment = BiasAlignment.Horizontal(matched.alignmentBias),
    ) {
        for (parentUiModel in uiModel.children) {
            val childProperties = when (val leafChild = firstLeafChild(parentUiModel)) {
                is PropertiesUiModel -> leafChild.properties?.map { it.default }
                is ListPropertiesModel -> leafChild.properties?.map { it.default }
                else -> null
            }
            // For example, with 2 child entries and index 4, uuid becomes 1 so this child reads
            // its last entry.
            if (index > (childProperties?.size ?: 0) - 1) {
                // With no child entries uuid becomes 0, and getOrNull then yields null, so no
                // align or weight is added.
                uuid = if (!childProperties.isNullOrEmpty()) {
                    (childProperties?.size ?: 0) - 1
                } else {
                    0
                }
            }
            var childModifier: Modifier = Modifier
            val alignBias = childProperties?.getOrNull(uuid)?.alignSelfHorizontal
            if (alignBias != null) {
                // Column's scope align overrides the column-wide horizontal alignment for this
                // child alone.
                childModifier = Modifier.then(Modifier.align(alignBias.toHorizontalAlignment()))
            }
            val weight = childProperties?.getOrNull(uuid)?.weight
            if (weight != null) {
                // Weight shares remaining vertical space among weighted children in proportion to
                // their values.
                childModifier = childModifier.then(Modifier.weight(weight.toFloat()))
            }
            // With intrinsic sizing, the Overflow branch is never taken for this child.
            if (matched.intrinsicSize != null) {
                // Under intrinsic width every child stretches to the column's measured width.
                childModifier = childModifier.then(Modifier.fillMaxWidth())
            } else if (childProperties?.getOrNull(uuid)?.alignSelfHorizontal == AlignmentBias.Overflow) {
                childModifier = childModifier.then(Modifier.fillMaxWidth())
            }
            RenderComponent(parentUiModel, index, componentState, childModifier, id, pseudoState, content, onEventSent)
            // Restored so the next child's lookup starts from index rather than this child's
            // clamped value.
            uuid = index
        }
    }
}

/**
 * Called while composing, so reading value here subscribes the Column to later writes from the
 * effect.
 */
private fun readFlag(flag: MutableState<Boolean>): Boolean {
    return flag.value
}

private fun writeFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

/** A When node is drawn through its children; any other node is its own leaf. */
private fun firstLeafChild(child: LayoutChild): LayoutChild =
    if (child is WhenUiModel) child.children.firstOrNull()?.let { firstLeafChild(it) } ?: child else child

/** The nodes whose own properties place a child in this column: the When node's children, else the child itself. */
@Suppress("UNUSED_PARAMETER")
private fun flattenModels(child: LayoutChild, breakpointIndex: Int, id: Long, componentState: LayoutState): List<LayoutChild> =
    if (child is WhenUiModel) child.children.flatMap { flattenModels(it, breakpointIndex, id, componentState) } else listOf(child)

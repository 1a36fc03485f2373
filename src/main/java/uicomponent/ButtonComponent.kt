/*
 * Renders a clickable, hoverable and focusable row whose style and children's layout follow the
 * current interaction state. One shared MutableInteractionSource yields pressed, focused and
 * hovered flags. These form a PseudoState that picks the row style through selectStateValue, and
 * that style is passed through updateTransitionData into getModifier. Each entry of uiModel.rows
 * is then drawn by RenderComponent, with alignment and weight taken from its first leaf's
 * properties. Those properties are chosen pressed first, then focused, then hovered, then default.
 * When isButton is set, every child is marked invisibleToUser.
 */
package uicomponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.UiEvent
import app.ui.model2.ContainerPropertiesUiModel
import app.ui.model2.GeneralProperties
import app.ui.model2.LayoutChild
import app.ui.model2.LayoutNode
import app.ui.model2.LayoutState
import app.ui.model2.ListPropertiesModel
import app.ui.model2.PropertiesUiModel
import app.ui.model2.PseudoState
import app.ui.model2.WhenUiModel
import app.ui.model2.selectStateValue
import app.ui.model2.toVerticalAlignment

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ButtonComponent(
    uiModel: LayoutNode,
    color: Long,
    index: Int,
    componentState: LayoutState,
    onEventSent: (UiEvent) -> Unit,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
    isButton: Boolean = false,
) {
    // Clamps index into the range of uiModel.properties: with 3 entries, index 5 becomes 2 and
    // index 1 stays 1; with null or empty properties it becomes 0. The same clamped value then
    // indexes the cells, arrangements and alignments below.
    val safeIndex =
        if (index <= ((uiModel.properties?.size ?: 0) - 1)) {
            index
        } else if (!uiModel.properties.isNullOrEmpty()) {
            (uiModel.properties?.size ?: 0) - 1
        } else {
            0
        }

    // One source is shared by clickable, hoverable and focusable, so the three collected flags
    // below all describe interactions on this row.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocus by interactionSource.collectIsFocusedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Keyed on the three flags, so a new PseudoState, and with it a new key for currentStyle,
    // appears only when one of them changes.
    val pseudo = remember(isPressed, isFocus, isHovered) {
        PseudoState(
            isPressed = isPressed,
            isFocused = isFocus,
            isHovered = isHovered,
        )
    }
    // Style for the current interaction state
    val currentStyle: ContainerPropertiesUiModel? =
        remember(uiModel, pseudo, safeIndex) {
            // Recomputed only when the model, the interaction state or the clamped index changes.
            selectStateValue(pseudo, safeIndex, uiModel.cells)
        }

    // Held in remembered state so the mode read below persists across recompositions.
    val targetTransitionMode = remember {
        mutableStateOf(TransitionMode.Normal)
    }
    // Evaluated on every recomposition from the selected style, uiModel.sizing and uiModel.count,
    // with the dark mode flag from componentState; the result feeds getModifier on the Row.
    val componentStyle =
        updateTransitionData(
            transitionMode = targetTransitionMode.value,
            properties = currentStyle,
            transitionProperty = uiModel.sizing,
            darkModeEnabled = componentState.darkModeEnabled,
            duration = uiModel.count,
        )

    // With indication = null, clickable draws no built-in press effect, so the pressed, focused
    // and hovered looks come only from the state-dependent styles.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                role = Role.Button,
                onClick = { onClicked() },
            )
            .hoverable(
                interactionSource = interactionSource,
            )
            .focusable(
                interactionSource = interactionSource,
            )
            .then(
                getModifier(
                    style = componentStyle,
                    darkModeEnabled = componentState.darkModeEnabled,
                ),
            ),
        horizontalArrangement = uiModel.arrangements[safeIndex].default as Arrangement.Horizontal,
        verticalAlignment = uiModel.alignments[safeIndex].default as Alignment.Vertical,
    ) {
        // Each entry is rendered in order inside the Row, but its alignment and weight come from
        // its first leaf, which for a When node is its first descendant.
        uiModel.rows.forEach { cell ->
            val leaf = firstLeafChild(cell)
            // Filled as a side effect of the map below, one slot per entry, null where that entry
            // does not define the state.
            val pressedProperties = mutableListOf<GeneralProperties?>()
            val focusedProperties = mutableListOf<GeneralProperties?>()
            val hoveredProperties = mutableListOf<GeneralProperties?>()
            // Collect the default values and, for stateful properties, the state values
            val topModModels = when (leaf) {
                is PropertiesUiModel -> leaf.properties
                    ?.map {
                        // The adds run in step with map, so slot i of each state list matches
                        // entry i of topModModels. For a ListPropertiesModel the state lists stay
                        // empty, and only the default can apply.
                        pressedProperties.add(it.pressed)
                        focusedProperties.add(it.focussed)
                        hoveredProperties.add(it.hovered)
                        it.default as GeneralProperties
                    }
                is ListPropertiesModel -> leaf.properties
                    ?.map { it.default as GeneralProperties }
                else -> null
            }

            // Clamped again against this cell's own list, which can be shorter than
            // uiModel.properties; for example, index 2 with 2 entries gives 1, and no entries
            // gives 0.
            val safeIndex =
                if (index <= ((topModModels?.size ?: 0) - 1)) {
                    index
                } else if (!topModModels.isNullOrEmpty()) {
                    (topModModels?.size ?: 0) - 1
                } else {
                    0
                }
            // getOrNull returns null for an empty list, so a missing state value falls through the
            // chain below to the default.
            val pressedProperty = pressedProperties.getOrNull(safeIndex)
            val focusedProperty = focusedProperties.getOrNull(safeIndex)
            val hoveredProperty = hoveredProperties.getOrNull(safeIndex)
            // Pressed wins over focused, focused over hovered, otherwise the default applies
            val properties =
                if (isPressed && pressedProperty != null) {
                    pressedProperty
                } else if (isFocus && focusedProperty != null) {
                    focusedProperty
                } else if (isHovered && hoveredProperty != null) {
                    hoveredProperty
                } else {
                    topModModels?.getOrNull(safeIndex)
                }

            // Starts as the empty Modifier, so a cell with neither alignSelfVertical nor weight
            // gets no extra layout modifier.
            var alignSelfMod: Modifier = Modifier
            properties?.alignSelfVertical?.let {
                // align and weight are RowScope modifiers and resolve against the enclosing Row.
                alignSelfMod = Modifier.then(Modifier.align(it.toVerticalAlignment()))
            }
            // weight is converted to Float for Modifier.weight and appended after any alignment.
            properties?.weight?.let {
                alignSelfMod = alignSelfMod.then(Modifier.weight(it.toFloat()))
            }

            // Hide the button's content from accessibility services
            val finalModifier = if (isButton) {
                alignSelfMod.semantics {
                    invisibleToUser()
                }
            } else {
                alignSelfMod
            }

            // The cell itself, not its leaf, is rendered. It receives the unclamped index and a
            // fresh PseudoState carrying the current flags.
            RenderComponent(
                cell,
                index,
                componentState,
                finalModifier,
                color,
                PseudoState(
                    isPressed = isPressed,
                    isFocused = isFocus,
                    isHovered = isHovered,
                ),
                onEventSent = onEventSent,
            )
        }
    }
}

// A When node is styled by its first child; any other node by itself.
private fun firstLeafChild(child: LayoutChild): LayoutChild =
    if (child is WhenUiModel) child.children.firstOrNull()?.let { firstLeafChild(it) } ?: child else child

/*
 * Renders a box layout model as a Compose Box. The requested index is clamped to the model's
 * property list, and that index picks the box properties and content alignment for the current
 * pseudo state. The properties then pass through updateTransitionData to build the style modifier.
 * Each child gets an align modifier built from the parent alignment and its own vertical
 * self-alignment, plus matchParentSize when asked, and is drawn through RenderComponent. A When
 * node is placed by the properties of its first leaf descendant.
 */
package uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.gestures.Orientation
import app.ui.model2.AlignmentBias
import app.ui.model2.BoxUiModel
import app.ui.model2.LayoutChild
import app.ui.model2.ListPropertiesModel
import app.ui.model2.LayoutState
import app.ui.model2.PropertiesUiModel
import app.ui.model2.PseudoState
import app.ui.model2.ResponseOptionsSource
import app.ui.model2.WhenUiModel
import app.ui.model2.overflow
import app.ui.model2.selectStateValue
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.ui.UiEvent
import androidx.compose.ui.Alignment

@Composable
internal fun BoxComponent(
  uiModel: BoxUiModel,
  index: Int,
  componentState: LayoutState,
  pseudoState: PseudoState,
  onEventSent: (UiEvent) -> Unit,
  modifier: Modifier = Modifier,
  content: (@Composable (ResponseOptionsSource, Modifier) -> Unit)? = null
) {
  val properties = uiModel.properties
  // An index past the last property falls back to the last one, so index 5 with three properties
  // selects 2. With null or empty properties the bound is 0: index 0 is kept and index 1 falls
  // back to 0.
  val selectedIndex = index
      .takeIf { it <= (properties?.size?.minus(1) ?: 0) }
      ?: properties?.takeIf { it.isNotEmpty() }?.size?.minus(1) ?: 0

  // Recomputed only when the model, the pseudo state or the selected index changes.
  val boxProperties =
      remember(uiModel, pseudoState, selectedIndex) {
        selectStateValue(pseudoState, selectedIndex, uiModel.boxProperties)
      }
  val alignment =
      remember(uiModel, pseudoState, selectedIndex) {
        // When no alignment is found for the state and index, content starts at the top-left
        // corner.
        selectStateValue(pseudoState, selectedIndex, uiModel.alignments) ?: Alignment.TopStart
      }

  // Merging descendants lets accessibility services treat the box and its children as a single
  // node. A false or null flag adds no semantics.
  val semanticsModifier = when (uiModel.groupDescendants) {
    true -> Modifier.semantics(mergeDescendants = true) {}
    else -> Modifier
  }

  val state by remember { mutableStateOf(TransitionMode.Normal) }
  val componentStyle = updateTransitionData(
      transitionMode = state,
      properties = boxProperties,
      transitionProperty = uiModel.transitionProperty,
      darkModeEnabled = componentState.darkModeEnabled,
      duration = uiModel.transitionDuration,
  )

  // The caller's modifier comes first, then the semantics, then the style built from
  // componentStyle. The overflow handling below wraps all of them.
  val componentModifier = Modifier
      .then(other = modifier)
      .then(other = semanticsModifier)
      .then(
          other = getModifier(
              componentStyle,
              darkModeEnabled = componentState.darkModeEnabled,
          )
      )

  // The overflow list is read directly at the clamped index, so it needs an entry for every
  // selectable index.
  val overflowState = componentModifier.overflow(
      overflow = uiModel.overflow[selectedIndex],
      orientation = Orientation.Vertical,
  )

  Box(
      modifier = overflowState,
      contentAlignment = alignment,
      propagateMinConstraints = false,
  ) {
    uiModel.children.forEach { childUiModel ->
      val childProperties = when (val leaf = childUiModel.firstLeafChild) {
        is PropertiesUiModel -> leaf.properties?.map { it.default }
        is ListPropertiesModel -> leaf.properties?.map { it.default }
        else -> null
      }
      // Clamped against the child's own properties. With none, this yields 0, and getOrNull then
      // leaves the modifier unchanged.
      val selectedChildIndex = index
          .takeIf { it <= (childProperties?.size ?: 0) - 1 }
          ?: childProperties?.takeIf { it.isNotEmpty() }?.size?.minus(1)
          ?: 0

      // Only a child whose selected properties set alignSelfVertical gets an explicit align. Any
      // other child falls back to the Box's contentAlignment.
      val childModifier = Modifier.let { childModifier ->
        childProperties?.getOrNull(selectedChildIndex)?.alignSelfVertical?.let { alignSelf ->
          childModifier.then(
              Modifier.align(
                  alignment = resolveArrangement(parentArrangement = alignment, childAlignment = alignSelf)
              )
          )
        } ?: childModifier
      }.let { childModifier ->
        when (childProperties?.getOrNull(selectedChildIndex)?.matchParentSize == true) {
          // With matchParentSize the child is sized to the Box after the other children are
          // measured, and it adds nothing to the Box's own size.
          true -> childModifier.then(Modifier.matchParentSize())
          false -> childModifier
        }
      }

      // The original index, not selectedChildIndex, is passed on, so the child makes its own
      // choice from it.
      RenderComponent(
          uiModel = childUiModel,
          index = index,
          componentState = componentState,
          modifier = childModifier,
          onEventSent = onEventSent,
          content = content,
      )
    }
  }
}

// Keeps the horizontal part of the parent's alignment and takes the vertical part from the child.
private fun resolveArrangement(parentArrangement: Alignment, childAlignment: AlignmentBias?): Alignment =
    when (parentArrangement) {
      // For a centre-column parent the child's bias picks the row. For example, parent Center with
      // child End gives BottomCenter, and a null or Start bias gives TopCenter.
      Alignment.TopCenter, Alignment.Center, Alignment.BottomCenter ->
        when (childAlignment) {
          AlignmentBias.Center -> Alignment.Center
          AlignmentBias.End -> Alignment.BottomCenter
          else -> Alignment.TopCenter
        }

      Alignment.TopEnd, Alignment.CenterEnd, Alignment.BottomEnd ->
        when (childAlignment) {
          AlignmentBias.Center -> Alignment.CenterEnd
          AlignmentBias.End -> Alignment.BottomEnd
          else -> Alignment.TopEnd
        }

      else ->
        when (childAlignment) {
          // The start column covers TopStart, CenterStart, BottomStart and any other alignment not
          // matched above.
          AlignmentBias.Center -> Alignment.CenterStart
          AlignmentBias.End -> Alignment.BottomStart
          else -> Alignment.TopStart
        }
    }

// A When node is placed by its first child's properties; any other node by its own.
private val LayoutChild.firstLeafChild: LayoutChild
  get() = if (this is WhenUiModel) children.firstOrNull()?.firstLeafChild ?: this else this

/*
 * Converts a column layout model into the UI model used for rendering, resolving each interaction
 * state (default, pressed, hovered, focussed, disabled) into Compose arrangement and alignment
 * values. toLayout builds one ColumnUiModel from the column's style and container entries. When
 * the first style carries a background image, it also wraps that column in a box model through
 * buildBoxUiModel. The arrangement and alignment helpers convert each state of a
 * BasicStateBlockModel in turn: the default state must be set, and any other state left unset
 * stays null.
 */
package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.BasicStateBlockModel
import app.layout.model.ColumnModel
import app.layout.model.StyledTransition
import app.layout.model.TransitionType
import app.layout.model.Visibility

/**
 * Style entries and container entries are paired by index, so a style with no container at the
 * same index gets null shadows, borders and blurs; children are converted one by one through
 * toBackground.
 */
internal fun ColumnModel.toLayout(isDarkModeEnabled: Boolean): LayoutChild {
  // Only the default state of the first style entry decides whether a box wrapper is built;
  // background images set on other entries or states do not.
  val backgroundAsset = properties?.firstOrNull()?.default?.background?.backgroundImage
  return if (backgroundAsset != null) {
    // The background is handed to the box model, so the column's own properties drop it
    val textProperties = properties?.mapIndexed { index, generalProperties ->
      toStyleStatesWithShadow(
        generalProperties.copy(
          default = generalProperties.default?.copy(background = null),
          pressed = generalProperties.pressed?.copy(background = null),
          hovered = generalProperties.hovered?.copy(background = null),
          focussed = generalProperties.focussed?.copy(background = null),
          disabled = generalProperties.disabled?.copy(background = null),
        ),
        containerProperties?.getOrNull(index)?.shadows,
        containerProperties?.getOrNull(index)?.borderPropertiesModels,
        containerProperties?.getOrNull(index)?.blurs,
        isDarkModeEnabled
      )
    }
    // The stripped column is passed to buildBoxUiModel with the first stripped default style and
    // the original background; if that returns null, the column is rebuilt below with its
    // backgrounds kept, exactly as in the plain branch.
    ColumnUiModel(
        properties = textProperties,
        verticalArrangements = containerProperties?.map { toColumnArrangements(it.arrangements, it.gaps) } ?: listOf(BasicStateBlockUiModel(Arrangement.Top)),
        horizontalAlignments = containerProperties?.map { toColumnAlignments(it.alignments) } ?: listOf(BasicStateBlockUiModel(Alignment.Start)),
        overflow = containerProperties?.map { toOverflow(it.overflow?.default) }
          ?.takeIf { it.isNotEmpty() } ?: listOf(Overflow.Auto),
        groupDescendants = groupDescendants,
        children = children.map { child -> child.toBackground(isDarkModeEnabled) },
        columnProperties = properties?.mapIndexed { index, generalProperties ->
          toStyleStates(generalProperties, containerProperties?.getOrNull(index))
        },
        transitionProperty = (propertiesTransition as? StyledTransition)?.style?.run {
          // Inside run, property and containerProperty come from the transition's style; a missing
          // style, or a transition that is not a StyledTransition, leaves transitionProperty null
          // and the duration 0.
          toComponentStyle(property, containerProperty)
        },
        transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
      ).buildBoxUiModel(
      textProperties!![0].default,
      properties?.firstOrNull()?.default?.background as BackgroundPropertiesModel,
      isDarkModeEnabled = isDarkModeEnabled
    ) ?: ColumnUiModel(
      properties = properties?.mapIndexed { index, generalProperties ->
        toStyleStatesWithShadow(
          generalProperties,
          containerProperties?.getOrNull(index)?.shadows,
          containerProperties?.getOrNull(index)?.borderPropertiesModels,
          containerProperties?.getOrNull(index)?.blurs,
          isDarkModeEnabled
        )
      },
      verticalArrangements = containerProperties?.map { toColumnArrangements(it.arrangements, it.gaps) } ?: listOf(BasicStateBlockUiModel(Arrangement.Top)),
      horizontalAlignments = containerProperties?.map { toColumnAlignments(it.alignments) } ?: listOf(BasicStateBlockUiModel(Alignment.Start)),
      overflow = containerProperties?.map { toOverflow(it.overflow?.default) }
        ?.takeIf { it.isNotEmpty() } ?: listOf(Overflow.Auto),
      groupDescendants = groupDescendants,
      children = children.map { child -> child.toBackground(isDarkModeEnabled) },
      columnProperties = properties?.mapIndexed { index, generalProperties ->
        toStyleStates(generalProperties, containerProperties?.getOrNull(index))
      },
      transitionProperty = (propertiesTransition as? StyledTransition)?.style?.run {
        toComponentStyle(property, containerProperty)
      },
      transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
    )
  } else {
    // Without a background image the properties pass through unchanged. Overflow falls back to
    // Auto both when container entries are null and when they are empty, whereas arrangements and
    // alignments fall back only when they are null.
    ColumnUiModel(
      properties = properties?.mapIndexed { index, generalProperties ->
        toStyleStatesWithShadow(
          generalProperties,
          containerProperties?.getOrNull(index)?.shadows,
          containerProperties?.getOrNull(index)?.borderPropertiesModels,
          containerProperties?.getOrNull(index)?.blurs,
          isDarkModeEnabled
        )
      },
      verticalArrangements = containerProperties?.map { toColumnArrangements(it.arrangements, it.gaps) } ?: listOf(BasicStateBlockUiModel(Arrangement.Top)),
      horizontalAlignments = containerProperties?.map { toColumnAlignments(it.alignments) } ?: listOf(BasicStateBlockUiModel(Alignment.Start)),
      overflow = containerProperties?.map { toOverflow(it.overflow?.default) }
        ?.takeIf { it.isNotEmpty() } ?: listOf(Overflow.Auto),
      groupDescendants = groupDescendants,
      children = children.map { child -> child.toBackground(isDarkModeEnabled) },
      columnProperties = properties?.mapIndexed { index, generalProperties ->
        toStyleStates(generalProperties, containerProperties?.getOrNull(index))
      },
      transitionProperty = (propertiesTransition as? StyledTransition)?.style?.run {
        toComponentStyle(property, containerProperty)
      },
      transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
    )
  }
}

/**
 * The default alignment is force-unwrapped, so it must be set; each other state is converted only
 * when present and stays null otherwise.
 */
public fun toColumnAlignments(alignments: BasicStateBlockModel<Visibility>) = BasicStateBlockUiModel(
  toColumnAlignment(alignments.default!!),
  alignments.pressed?.run(::toColumnAlignment),
  alignments.hovered?.run(::toColumnAlignment),
  alignments.focussed?.run(::toColumnAlignment),
  alignments.disabled?.run(::toColumnAlignment)
)


/**
 * Each state's arrangement is paired with the gap of the same state, so a hovered SlideTransition
 * with a hovered gap of 8.5 becomes spacedBy(8.dp, Bottom), while one with no hovered gap becomes
 * Arrangement.Bottom.
 */
public fun toColumnArrangements(
  arrangements: BasicStateBlockModel<TransitionType>,
  gap: BasicStateBlockModel<Float>?,
) = BasicStateBlockUiModel(
  toColumnArrangement(
    arrangements.default!!,
    gap?.default,
  ),
  arrangements.pressed?.run {
    toColumnArrangement(this, gap?.pressed)
  },
  arrangements.hovered?.run {
    toColumnArrangement(this, gap?.hovered)
  },
  arrangements.focussed?.run {
    toColumnArrangement(this, gap?.focussed)
  },
  arrangements.disabled?.run {
    toColumnArrangement(this, gap?.disabled)
  },
)


/**
 * Maps each Visibility value to a horizontal alignment; VisibleState and PendingState both give
 * centre alignment.
 */
public fun toColumnAlignment(flexAlignmentModel: app.layout.model.Visibility): Alignment.Horizontal =
  when (flexAlignmentModel) {
    Visibility.VisibleState -> Alignment.CenterHorizontally
    Visibility.HiddenState -> Alignment.End
    Visibility.GoneState -> Alignment.Start
    Visibility.PendingState -> Alignment.CenterHorizontally
  }

/**
 * A non-null gap yields a spaced arrangement whose alignment follows the justification; a null gap
 * falls back to the plain arrangement for the same position.
 */
public fun toColumnArrangement(
  flexJustificationModel: app.layout.model.TransitionType,
  gap: Float?,
): Arrangement.Vertical = gap?.run {
  // The gap is truncated to whole dp by toInt, so 12.9 becomes 12.dp.
  Arrangement.spacedBy(
    space = toInt().dp,
    alignment = when (flexJustificationModel) {
      TransitionType.FadeTransition -> Alignment.CenterVertically
      TransitionType.SlideTransition -> Alignment.Bottom
      TransitionType.NoTransition -> Alignment.Top
    }
  )
} ?: when (flexJustificationModel) {
  TransitionType.FadeTransition -> Arrangement.Center
  TransitionType.SlideTransition -> Arrangement.Bottom
  TransitionType.NoTransition -> Arrangement.Top
}

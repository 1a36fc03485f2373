package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.BasicStateBlockModel
import app.layout.model.ColumnModel
import app.layout.model.StyledTransition
import app.layout.model.Transition2
import app.layout.model.Visibility

/**
 * Only the first property's default background image decides the branch. With one, the column is
 * wrapped in a box model; otherwise it is built as it is.
 */
internal fun ColumnModel.toLayout(isDarkModeEnabled: Boolean): LayoutChild {
  val backgroundAsset = properties?.firstOrNull()?.defaultValue?.background?.backgroundImage
  return if (backgroundAsset != null) {
    // The background is handed to the box model, so the column's own properties drop it
    val textProperties = properties?.mapIndexed { index, generalProperties ->
      toTextStyleStates(
        generalProperties.copy(
          defaultValue = generalProperties.defaultValue.copy(background = null),
          pressed = generalProperties.pressed?.copy(background = null),
          hovered = generalProperties.hovered?.copy(background = null),
          focussed = generalProperties.focussed?.copy(background = null),
          disabled = generalProperties.disabled?.copy(background = null),
        ),
        containerProperties?.getOrNull(index)?.shadows,
        containerProperties?.getOrNull(index)?.borderModels,
        containerProperties?.getOrNull(index)?.blurs,
        isDarkModeEnabled
      )
    }
    // buildBoxUiModel may return null, and the fallback keeps the properties unstripped, so the
    // background stays on the column. Here textProperties is non-null and non-empty, because a
    // background was found on properties[0].
    buildBoxUiModel(
      ColumnUiModel(
        textProperties = textProperties,
        arrangements = containerProperties?.map { toArrangements(it.arrangements, it.gaps) } ?: listOf(StateBlock(Arrangement.g())),
        alignment = containerProperties?.map { toAlignments(it.alignments) } ?: listOf(StateBlock(Alignment.k())),
        overflowList = containerProperties?.map { toOverflow(it.overflow?.defaultValue) }
          ?.takeIf { it.isNotEmpty() } ?: listOf(Overflow.Auto),
        isGrouped = isGrouped,
        children = groupDescendants.map { child -> toBackground(child, isDarkModeEnabled) },
        componentProperties = properties?.mapIndexed { index, generalProperties ->
          generalProperties.toStyleStates(containerProperties?.getOrNull(index))
        },
        transition = (propertiesTransition as? StyledTransition)?.style?.run {
          toComponentStyle(property, containerProperty)
        },
        transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
      ),
      textProperties!![0].default,
      asset = properties?.firstOrNull()?.defaultValue?.background as BackgroundPropertiesModel,
      isDarkModeEnabled = isDarkModeEnabled
    ) ?: ColumnUiModel(
      textProperties = properties?.mapIndexed { index, generalProperties ->
        toTextStyleStates(
          generalProperties,
          containerProperties?.getOrNull(index)?.shadows,
          containerProperties?.getOrNull(index)?.borderModels,
          containerProperties?.getOrNull(index)?.blurs,
          isDarkModeEnabled
        )
      },
      arrangements = containerProperties?.map { toArrangements(it.arrangements, it.gaps) } ?: listOf(StateBlock(Arrangement.g())),
      alignment = containerProperties?.map { toAlignments(it.alignments) } ?: listOf(StateBlock(Alignment.k())),
      overflowList = containerProperties?.map { toOverflow(it.overflow?.defaultValue) }
        ?.takeIf { it.isNotEmpty() } ?: listOf(Overflow.Auto),
      isGrouped = isGrouped,
      children = groupDescendants.map { child -> toBackground(child, isDarkModeEnabled) },
      componentProperties = properties?.mapIndexed { index, generalProperties ->
        generalProperties.toStyleStates(containerProperties?.getOrNull(index))
      },
      transition = (propertiesTransition as? StyledTransition)?.style?.run {
        toComponentStyle(property, containerProperty)
      },
      transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
    )
  } else {
    // arrangements and alignment fall back only when containerProperties is null, so an empty list
    // stays empty. overflowList also falls back to Overflow.Auto when the list is empty. A
    // non-styled transition gives a duration of 0.
    ColumnUiModel(
      textProperties = properties?.mapIndexed { index, generalProperties ->
        toTextStyleStates(
          generalProperties,
          containerProperties?.getOrNull(index)?.shadows,
          containerProperties?.getOrNull(index)?.borderModels,
          containerProperties?.getOrNull(index)?.blurs,
          isDarkModeEnabled
        )
      },
      arrangements = containerProperties?.map { toArrangements(it.arrangements, it.gaps) } ?: listOf(StateBlock(Arrangement.g())),
      alignment = containerProperties?.map { toAlignments(it.alignments) } ?: listOf(StateBlock(Alignment.k())),
      overflowList = containerProperties?.map { toOverflow(it.overflow?.defaultValue) }
        ?.takeIf { it.isNotEmpty() } ?: listOf(Overflow.Auto),
      isGrouped = isGrouped,
      children = groupDescendants.map { child -> toBackground(child, isDarkModeEnabled) },
      componentProperties = properties?.mapIndexed { index, generalProperties ->
        generalProperties.toStyleStates(containerProperties?.getOrNull(index))
      },
      transition = (propertiesTransition as? StyledTransition)?.style?.run {
        toComponentStyle(property, containerProperty)
      },
      transitionDuration = (propertiesTransition as? StyledTransition)?.duration ?: 0
    )
  }
}

/**
 * Unset pressed, hovered, focussed or disabled states stay null rather than taking the default
 * value.
 */
public fun toAlignments(alignments: BasicStateBlockModel<Visibility>) = StateBlock(
  toAlignment(alignments.defaultValue),
  alignments.pressed?.run(::toAlignment),
  alignments.hovered?.run(::toAlignment),
  alignments.focussed?.run(::toAlignment),
  alignments.disabled?.run(::toAlignment)
)


/**
 * Each state's arrangement is paired with the gap of the same state. A state without its own gap
 * gets no spacing, even if the default has one.
 */
public fun toArrangements(
  arrangements: BasicStateBlockModel<Transition2>,
  gap: BasicStateBlockModel<Float>?,
) = StateBlock(
  toArrangement(
    arrangements.defaultValue,
    gap?.defaultValue,
  ),
  arrangements.pressed?.run {
    toArrangement(this, gap?.pressed)
  },
  arrangements.hovered?.run {
    toArrangement(this, gap?.hovered)
  },
  arrangements.focussed?.run {
    toArrangement(this, gap?.focussed)
  },
  arrangements.disabled?.run {
    toArrangement(this, gap?.disabled)
  },
)


/**
 * VisibleState and PendingState map to the same alignment.
 */
public fun toAlignment(flexAlignmentModel: app.layout.model.Visibility): Alignment.Horizontal =
  when (flexAlignmentModel) {
    Visibility.VisibleState -> Alignment.g()
    Visibility.HiddenState -> Alignment.j()
    Visibility.GoneState -> Alignment.k()
    Visibility.PendingState -> Alignment.g()
  }

/**
 * Any non-null gap, including 0, takes the spacedBy path, and toInt truncates it toward zero, so
 * 12.7 becomes 12.dp. Without a gap, a fixed arrangement is used.
 */
public fun toArrangement(
  flexJustificationModel: app.layout.model.Transition2,
  gap: Float?,
): Arrangement.Vertical = gap?.run {
  Arrangement.spacedBy(
    space = toInt().dp,
    alignment = when (flexJustificationModel) {
      Transition2.FadeTransition -> Alignment.i()
      Transition2.SlideTransition -> Alignment.a()
      Transition2.NoTransition -> Alignment.l()
    }
  )
} ?: when (flexJustificationModel) {
  Transition2.FadeTransition -> Arrangement.b()
  Transition2.SlideTransition -> Arrangement.a()
  Transition2.NoTransition -> Arrangement.g()
}

/*
 * Turns a progress indicator's network style model into a ProgressIndicatorUiModel.
 * createOfferLayout splits the per-element own styles by aspect into responsive container data. It
 * then builds three lists of per-state indicator styles: inactive, active and seen. The inactive
 * list must be built first, because each active and seen entry is layered over the inactive entry
 * at the same index. Each list goes to buildStateStyles, which splits it by aspect again and pairs
 * it with a StyledTransition taken from the same conditional transition block.
 * mergeIndicatorStyles is the one layering rule used for every merge.
 */
package app.layout

import app.layout.model.ProgressIndicatorItemStyleModel
import app.layout.model.ProgressIndicatorUiModel
import app.layout.model.StyledTransition
import app.layout.model.TextModel
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.IndicatorStyles
import network.model.ProgressIndicatorModel
import network.model.WhenPredicate
import network.model.mergeBackground
import network.model.mergeContainer
import network.model.mergeDimension
import network.model.mergeFlexChild
import network.model.mergeSpacing
import offer.OfferState
import rokt.sdk.RoktValueBinder

/**
 * Builds the UI model for this indicator. breakpoints and layoutType feed the responsive and
 * predicate conversion, and offer plus dataBinding resolve the indicator's bound value. Empty
 * active or seen style lists produce a null state rather than an empty one, while the inactive
 * state is always built, even from an empty list.
 */
@Suppress("LongMethod")
fun ProgressIndicatorModel<WhenPredicate>.createOfferLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    dataBinding: RoktValueBinder,
    layoutType: LayoutType,
): ProgressIndicatorUiModel {
    val stylesModel = styles

    // Container styles
    val styledTransitionModel = stylesModel?.conditionalTransitions?.let { styleTransitionBlock ->
        val duration = styleTransitionBlock.duration
        // Predicates are converted against layoutType. The same conversion is repeated for each of
        // the four transitions built from this block.
        val transition = styleTransitionBlock.predicates.map { predicate ->
            ComponentConverter.convertCondition(predicate, layoutType)
        }
        // This transition carries only the own (outer container) styles; the indicator variants
        // further down read the same block's indicator, activeIndicator and seenIndicator fields
        // instead.
        val own = styleTransitionBlock.value.own
        val containerModel = ResponsiveLayoutMapper.buildContainerProperty(
            containerStyle = own?.container,
            backgroundStyle = own?.background,
            borderStyle = own?.border,
            dimensionStyle = own?.dimension,
            flexChild = own?.flexChild,
            spacingStyle = own?.spacing,
        )
        StyledTransition(
            predicates = transition,
            duration = duration,
            containerProperty = containerModel,
        )
    }

    // Null when there are no own element styles; in that case every per-aspect list below is null
    // as well.
    val numElements = stylesModel?.elements?.own?.size
    // Each aspect gets its own list with one entry per own element. This keeps default plus the
    // four optional interaction states together for that aspect.
    val containerStyles = stylesModel?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.container,
            pressed = it.pressed?.container,
            hovered = it.hovered?.container,
            focussed = it.focussed?.container,
            disabled = it.disabled?.container,
        )
    }

    val backgroundStyles = stylesModel?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.background,
            pressed = it.pressed?.background,
            hovered = it.hovered?.background,
            focussed = it.focussed?.background,
            disabled = it.disabled?.background,
        )
    }
    val borderStyles = stylesModel?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.border,
            pressed = it.pressed?.border,
            hovered = it.hovered?.border,
            focussed = it.focussed?.border,
            disabled = it.disabled?.border,
        )
    }

    val dimensionStyles = stylesModel?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.dimension,
            pressed = it.pressed?.dimension,
            hovered = it.hovered?.dimension,
            focussed = it.focussed?.dimension,
            disabled = it.disabled?.dimension,
        )
    }

    val flexChildStyles = stylesModel?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.flexChild,
            pressed = it.pressed?.flexChild,
            hovered = it.hovered?.flexChild,
            focussed = it.focussed?.flexChild,
            disabled = it.disabled?.flexChild,
        )
    }

    val spaceStylings = stylesModel?.elements?.own?.map {
        BasicStateStylingBlock(
            default = it.default.spacing,
            pressed = it.pressed?.spacing,
            hovered = it.hovered?.spacing,
            focussed = it.focussed?.spacing,
            disabled = it.disabled?.spacing,
        )
    }

    // Transitions are passed empty here because the own transition is kept separately as
    // styledTransitionModel and given to the UI model directly.
    val containerData = ResponsiveLayoutMapper.buildContainerData(
        breakpoints = breakpoints,
        transitions = emptyList(),
        numElements = numElements,
        containerStyles = containerStyles,
        backgroundStyles = backgroundStyles,
        borderStyles = borderStyles,
        dimensionStyles = dimensionStyles,
        flexChildStyles = flexChildStyles,
        spacingStyles = spaceStylings,
    )

    // Indicator styles
    val inactiveIndicatorBlocks = stylesModel?.elements?.indicator?.let { indicator ->
        // Styles accumulate across the list, so each indicator inherits from the ones before it
        var defaultStyles: IndicatorStyles? = null
        var pressedStyles: IndicatorStyles? = null
        var hoveredStyles: IndicatorStyles? = null
        var focussedStyles: IndicatorStyles? = null
        var disabledStyles: IndicatorStyles? = null
        // The cast of defaultStyles relies on the merge returning non-null once style.default is
        // present. The other four states stay nullable and only become non-null from the first
        // entry that defines them onwards.
        indicator.map { style ->
            defaultStyles = mergeIndicatorStyles(style.default, defaultStyles)
            pressedStyles = mergeIndicatorStyles(style.pressed, pressedStyles)
            hoveredStyles = mergeIndicatorStyles(style.hovered, hoveredStyles)
            focussedStyles = mergeIndicatorStyles(style.focussed, focussedStyles)
            disabledStyles = mergeIndicatorStyles(style.disabled, disabledStyles)
            BasicStateStylingBlock(
                default = defaultStyles as IndicatorStyles,
                pressed = pressedStyles,
                hovered = hoveredStyles,
                focussed = focussedStyles,
                disabled = disabledStyles,
            )
        }
    } ?: emptyList()

    // Filled either from the active styles, from the inactive blocks, or left empty, depending on
    // which of activeIndicator and seenIndicator are present.
    val activeIndicatorBlocksList = mutableListOf<BasicStateStylingBlock<IndicatorStyles>>()
    stylesModel?.elements?.activeIndicator?.let { activeIndicator ->
        var defaultStyles: IndicatorStyles? = null
        var pressedStyles: IndicatorStyles? = null
        var hoveredStyles: IndicatorStyles? = null
        var focussedStyles: IndicatorStyles? = null
        var disabledStyles: IndicatorStyles? = null
        // Although it is reassigned on every element, after the map this holds the last index
        // mapped, or -1 when activeIndicator is empty.
        var firstIndicatorIndex = -1
        val activeIndicatorBlocks = activeIndicator.mapIndexed { index, style ->
            defaultStyles = mergeIndicatorStyles(style.default, defaultStyles)
            pressedStyles = mergeIndicatorStyles(style.pressed, pressedStyles)
            hoveredStyles = mergeIndicatorStyles(style.hovered, hoveredStyles)
            focussedStyles = mergeIndicatorStyles(style.focussed, focussedStyles)
            disabledStyles = mergeIndicatorStyles(style.disabled, disabledStyles)
            val inactiveIndicator = inactiveIndicatorBlocks.getOrNull(index)
            // Cumulative active styles take precedence over the inactive block at the same index,
            // which fills in what they leave unset; past the end of the inactive list getOrNull
            // yields null and only the active styles remain.
            val mergedDefault = mergeIndicatorStyles(defaultStyles, inactiveIndicator?.default)
            val mergedPressed = mergeIndicatorStyles(pressedStyles, inactiveIndicator?.pressed)
            val mergedHovered = mergeIndicatorStyles(hoveredStyles, inactiveIndicator?.hovered)
            val mergedFocussed = mergeIndicatorStyles(focussedStyles, inactiveIndicator?.focussed)
            val mergedDisabled = mergeIndicatorStyles(disabledStyles, inactiveIndicator?.disabled)
            firstIndicatorIndex = index
            BasicStateStylingBlock(
                default = mergedDefault as IndicatorStyles,
                pressed = mergedPressed,
                hovered = mergedHovered,
                focussed = mergedFocussed,
                disabled = mergedDisabled,
            )
        }
        // Trailing inactive blocks are appended only when there are no seen styles. For example,
        // with 2 active entries and 5 inactive ones the index is 1, drop(2) adds inactive entries
        // 2 to 4, and the list has 5 blocks. With non-empty seen styles the list keeps only its 2
        // active blocks.
        activeIndicatorBlocksList.addAll(activeIndicatorBlocks)
        when {
            stylesModel?.elements?.seenIndicator.isNullOrEmpty() -> {
                if (firstIndicatorIndex == -1) {
                    activeIndicatorBlocksList.addAll(inactiveIndicatorBlocks)
                } else {
                    // If the active list is longer than the inactive one, drop returns an empty
                    // list and nothing is added.
                    activeIndicatorBlocksList.addAll(inactiveIndicatorBlocks.drop(firstIndicatorIndex + 1))
                }
            }
            else -> Unit
        }
    } ?: run {
        // With no active styles, the inactive blocks are copied only when seenIndicator is present
        // but empty. A null seenIndicator leaves the list empty, which later makes
        // activeIndicatorState null.
        if (stylesModel?.elements?.seenIndicator?.isEmpty() == true) {
            activeIndicatorBlocksList.addAll(inactiveIndicatorBlocks)
        }
    }
    // Declared nullable so the empty case can be turned into null before building state.
    var activeIndicatorBlocks: List<BasicStateStylingBlock<IndicatorStyles>>? =
        activeIndicatorBlocksList.toList()

    // Unlike the active list, the seen list always gets the inactive blocks beyond the last seen
    // index, regardless of what activeIndicator holds.
    val seenIndicatorBlocksList = mutableListOf<BasicStateStylingBlock<IndicatorStyles>>()
    stylesModel?.elements?.seenIndicator?.let { seenIndicator ->
        var defaultStyles: IndicatorStyles? = null
        var pressedStyles: IndicatorStyles? = null
        var hoveredStyles: IndicatorStyles? = null
        var focussedStyles: IndicatorStyles? = null
        var disabledStyles: IndicatorStyles? = null
        // Ends as the last index mapped, or -1 for an empty seen list.
        var firstIndicatorIndex = -1
        val seenIndicatorBlocks = seenIndicator.mapIndexed { index, style ->
            defaultStyles = mergeIndicatorStyles(style.default, defaultStyles)
            pressedStyles = mergeIndicatorStyles(style.pressed, pressedStyles)
            hoveredStyles = mergeIndicatorStyles(style.hovered, hoveredStyles)
            focussedStyles = mergeIndicatorStyles(style.focussed, focussedStyles)
            disabledStyles = mergeIndicatorStyles(style.disabled, disabledStyles)
            // Same layering as the active list: the cumulative seen styles win, and the inactive
            // block at the same index fills in behind them.
            val inactiveIndicator = inactiveIndicatorBlocks.getOrNull(index)
            val mergedDefault = mergeIndicatorStyles(defaultStyles, inactiveIndicator?.default)
            val mergedPressed = mergeIndicatorStyles(pressedStyles, inactiveIndicator?.pressed)
            val mergedHovered = mergeIndicatorStyles(hoveredStyles, inactiveIndicator?.hovered)
            val mergedFocussed = mergeIndicatorStyles(focussedStyles, inactiveIndicator?.focussed)
            val mergedDisabled = mergeIndicatorStyles(disabledStyles, inactiveIndicator?.disabled)
            firstIndicatorIndex = index
            BasicStateStylingBlock(
                default = mergedDefault as IndicatorStyles,
                pressed = mergedPressed,
                hovered = mergedHovered,
                focussed = mergedFocussed,
                disabled = mergedDisabled,
            )
        }
        seenIndicatorBlocksList.addAll(seenIndicatorBlocks)
        // drop(0) for an empty seen list copies every inactive block. Otherwise only the inactive
        // blocks beyond the seen entries are added. For example, 1 seen and 3 inactive entries
        // give a list of 3.
        seenIndicatorBlocksList.addAll(inactiveIndicatorBlocks.drop(if (firstIndicatorIndex == -1) 0 else firstIndicatorIndex + 1))
    } ?: run {
        // Without seen styles the seen list is simply a copy of the inactive blocks.
        seenIndicatorBlocksList.addAll(inactiveIndicatorBlocks)
    }
    var seenIndicatorBlocks: List<BasicStateStylingBlock<IndicatorStyles>>? =
        seenIndicatorBlocksList.toList()

    // Transitions
    var inactiveIndicatorTransition = stylesModel?.conditionalTransitions?.let { styleTransitionBlock ->
        val duration = styleTransitionBlock.duration
        val transition = styleTransitionBlock.predicates.map { predicate ->
            ComponentConverter.convertCondition(predicate, layoutType)
        }
        // The indicator variant of the conditional transition feeds inactiveIndicatorState. All
        // three indicator transitions are null when conditionalTransitions is null.
        val indicator = styleTransitionBlock.value.indicator
        val containerModel = ResponsiveLayoutMapper.buildContainerProperty(
            containerStyle = indicator?.container,
            backgroundStyle = indicator?.background,
            borderStyle = indicator?.border,
            dimensionStyle = indicator?.dimension,
            flexChild = indicator?.flexChild,
            spacingStyle = indicator?.spacing,
        )
        StyledTransition(
            predicates = transition,
            duration = duration,
            containerProperty = containerModel,
        )
    }

    // Same shape as the inactive transition, but built from the block's activeIndicator styles.
    val activeIndicatorTransition = stylesModel?.conditionalTransitions?.let { styleTransitionBlock ->
        val duration = styleTransitionBlock.duration
        val transition = styleTransitionBlock.predicates.map { predicate ->
            ComponentConverter.convertCondition(predicate, layoutType)
        }
        val activeIndicator = styleTransitionBlock.value.activeIndicator
        val containerModel = ResponsiveLayoutMapper.buildContainerProperty(
            containerStyle = activeIndicator?.container,
            backgroundStyle = activeIndicator?.background,
            borderStyle = activeIndicator?.border,
            dimensionStyle = activeIndicator?.dimension,
            flexChild = activeIndicator?.flexChild,
            spacingStyle = activeIndicator?.spacing,
        )
        StyledTransition(
            predicates = transition,
            duration = duration,
            containerProperty = containerModel,
        )
    }

    // Same shape again, built from the block's seenIndicator styles.
    val seenIndicatorTransition = stylesModel?.conditionalTransitions?.let { styleTransitionBlock ->
        val duration = styleTransitionBlock.duration
        val transition = styleTransitionBlock.predicates.map { predicate ->
            ComponentConverter.convertCondition(predicate, layoutType)
        }
        val seenIndicator = styleTransitionBlock.value.seenIndicator
        val containerModel = ResponsiveLayoutMapper.buildContainerProperty(
            containerStyle = seenIndicator?.container,
            backgroundStyle = seenIndicator?.background,
            borderStyle = seenIndicator?.border,
            dimensionStyle = seenIndicator?.dimension,
            flexChild = seenIndicator?.flexChild,
            spacingStyle = seenIndicator?.spacing,
        )
        StyledTransition(
            predicates = transition,
            duration = duration,
            containerProperty = containerModel,
        )
    }

    val responsiveConfigs = containerData.properties
    val breakpointMap = containerData.breakpointMap
    val containerProperties = containerData.containerProperties
    // Resolves the receiver's indicator property against the offer through the value binder,
    // giving the value the indicator displays.
    val infoValue = RoktValueBinder.bindOffer(
        binder = dataBinding,
        property = indicator,
        model = offer,
    )
    // The inactive state is always built, even from an empty list, so the UI model never gets a
    // null inactive state.
    val inactiveIndicatorState = buildStateStyles(inactiveIndicatorBlocks, inactiveIndicatorTransition)

    // An empty list becomes null here, so no active state is built and activeIndicatorState is
    // null.
    activeIndicatorBlocks = activeIndicatorBlocks.takeUnless { it?.isEmpty() == true }
    val activeIndicatorState = activeIndicatorBlocks?.let { buildStateStyles(it, activeIndicatorTransition) }

    // Same rule for the seen list: empty means seenIndicatorState is null.
    seenIndicatorBlocks = seenIndicatorBlocks.takeUnless { it?.isEmpty() == true }
    val seenIndicatorState = seenIndicatorBlocks?.let { buildStateStyles(it, seenIndicatorTransition) }

    // A missing or non-positive start position becomes 1. For example, 0 gives 1, -3 gives 1 and 4
    // stays 4.
    val startPosition = startPosition?.toInt()?.let { if (it > 0) it else 1 } ?: 1
    // True only when accessibilityHidden is exactly false; a null value counts as not watching.
    val shouldWatchVisibility = accessibilityHidden == false
    // The outer order comes from the first own element's default flex child, and is 0 when any
    // link in that chain is missing.
    val order = stylesModel?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0

    return ProgressIndicatorUiModel(
        breakpoints = responsiveConfigs,
        breakpointMap = breakpointMap,
        order = order,
        containerProperties = containerProperties,
        styledTransitions = styledTransitionModel,
        infoValue = infoValue,
        inactiveIndicatorState = inactiveIndicatorState,
        activeIndicatorState = activeIndicatorState,
        seenIndicatorState = seenIndicatorState,
        startIndex = startPosition,
        shouldWatchVisibility = shouldWatchVisibility,
    )
}

/**
 * Layers two indicator styles. When the first is present, each aspect of the first is merged with
 * the matching aspect of the second through the network model merge helpers, and the rest of the
 * copy comes from the first. When the first is null the second is returned unchanged, so the
 * result is null only if both are null.
 */
private fun mergeIndicatorStyles(
    activeIndicatorItemStyle: IndicatorStyles?,
    indicatorItemStyle: IndicatorStyles?,
): IndicatorStyles? {
    return activeIndicatorItemStyle?.copy(
        container = activeIndicatorItemStyle.container.mergeContainer(indicatorItemStyle?.container),
        background = activeIndicatorItemStyle.background.mergeBackground(indicatorItemStyle?.background),
        border = activeIndicatorItemStyle.border.merge(indicatorItemStyle?.border),
        dimension = activeIndicatorItemStyle.dimension.mergeDimension(indicatorItemStyle?.dimension),
        flexChild = activeIndicatorItemStyle.flexChild.mergeFlexChild(indicatorItemStyle?.flexChild),
        spacing = activeIndicatorItemStyle.spacing.mergeSpacing(indicatorItemStyle?.spacing),
        text = activeIndicatorItemStyle.text.mergeTextStyles(indicatorItemStyle?.text),
    ) ?: indicatorItemStyle
}

/**
 * Turns a list of per-state indicator styles into the item style model. Layout aspects go through
 * the same container data builder as the outer container, but without breakpoints or transitions;
 * text styles are grouped separately.
 */
private fun buildStateStyles(
    styleBlock: List<BasicStateStylingBlock<IndicatorStyles>>,
    transitionModel: StyledTransition?,
): ProgressIndicatorItemStyleModel {
    // The number of indicator entries, passed so the container data covers one entry per
    // indicator.
    val numElements = styleBlock.size
    val containerStyles = styleBlock.map {
        BasicStateStylingBlock(
            default = it.default.container,
            pressed = it.pressed?.container,
            hovered = it.hovered?.container,
            focussed = it.focussed?.container,
            disabled = it.disabled?.container,
        )
    }
    val backgroundStyles = styleBlock.map {
        BasicStateStylingBlock(
            default = it.default.background,
            pressed = it.pressed?.background,
            hovered = it.hovered?.background,
            focussed = it.focussed?.background,
            disabled = it.disabled?.background,
        )
    }
    val borderStyles = styleBlock.map {
        BasicStateStylingBlock(
            default = it.default.border,
            pressed = it.pressed?.border,
            hovered = it.hovered?.border,
            focussed = it.focussed?.border,
            disabled = it.disabled?.border,
        )
    }

    val dimensionStyles = styleBlock.map {
        BasicStateStylingBlock(
            default = it.default.dimension,
            pressed = it.pressed?.dimension,
            hovered = it.hovered?.dimension,
            focussed = it.focussed?.dimension,
            disabled = it.disabled?.dimension,
        )
    }

    val flexChildStyles = styleBlock.map {
        BasicStateStylingBlock(
            default = it.default.flexChild,
            pressed = it.pressed?.flexChild,
            hovered = it.hovered?.flexChild,
            focussed = it.focussed?.flexChild,
            disabled = it.disabled?.flexChild,
        )
    }

    val spacingStyles = styleBlock.map {
        BasicStateStylingBlock(
            default = it.default.spacing,
            pressed = it.pressed?.spacing,
            hovered = it.hovered?.spacing,
            focussed = it.focussed?.spacing,
            disabled = it.disabled?.spacing,
        )
    }

    // Breakpoints and transitions are left to the builder's own handling here; the transition is
    // attached to the result separately.
    val containerData = ResponsiveLayoutMapper.buildContainerData(
        numElements = numElements,
        containerStyles = containerStyles,
        backgroundStyles = backgroundStyles,
        borderStyles = borderStyles,
        dimensionStyles = dimensionStyles,
        flexChildStyles = flexChildStyles,
        spacingStyles = spacingStyles,
    )

    // Text is the one aspect not handled by the container builder, so it is collected on its own
    // and grouped by buildTextStyleGroups.
    val textStyles = styleBlock.map {
        BasicStateStylingBlock(
            default = it.default.text,
            pressed = it.pressed?.text,
            hovered = it.hovered?.text,
            focussed = it.focussed?.text,
            disabled = it.disabled?.text,
        )
    }

    // stateStyles and stateResponsiveConfigs both read containerData.properties, so the container
    // properties and the text breakpoints below share the same value.
    val stateStyles = containerData.properties
    val containerProperties = containerData.containerProperties
    val stateResponsiveConfigs = containerData.properties
    val textStyleGroup = buildTextStyleGroups(textStyles)
    // The text itself starts empty; only its styling is carried here, and this model does not fill
    // in the displayed value.
    val text = OfferState.TextValue("")
    val order = styleBlock.getOrNull(0)?.default?.flexChild?.order ?: 0

    // The item style is wrapped as a text-only model whose order comes from the first entry's
    // default flex child, or 0 for an empty list. That text model gets no transitions of its own.
    return ProgressIndicatorItemStyleModel(
        containerProperties = stateStyles,
        breakpointProperties = containerProperties,
        styledTransitions = transitionModel,
        indicatorItemStyle = TextModel.TextOnly(
            breakpoints = stateResponsiveConfigs,
            styledTransitions = null,
            order = order,
            textStyle = textStyleGroup,
            text = text,
        ),
    )
}

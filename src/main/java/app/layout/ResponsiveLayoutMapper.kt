/*
 * Converts per-breakpoint styling blocks from the network model into layout container models.
 * toContainerData handles blocks with default, pressed, hovered, focussed and disabled states,
 * toContainerModel handles blocks with only a default, and toPropertyWithContainer handles one set
 * of properties with no breakpoints. The two list builders first split each breakpoint's
 * container, border, dimension, spacing, flex-child and background blocks into one list per
 * property, where index i is breakpoint i. They then pass each list to its own converter and zip
 * the results back by index into one container-properties entry per breakpoint. Both builders
 * share parseBreakpoints and the two fold helpers.
 */
package app.layout

import app.layout.model.BasicStateBlockModel
import app.layout.model.ContainerData
import app.layout.model.ContainerModel
import app.layout.model.ContainerPropertiesBlockState
import app.layout.model.ContainerPropertiesModel
import app.layout.model.ContainerPropertiesStateless
import app.layout.model.LayoutNode
import app.layout.model.PropertyWithContainer
import app.layout.model.ScreenType
import app.layout.model.Overflow as TreeOverflow
import app.layout.model.StatelessStylingBlock as StatelessBlockModel
import network.model.BackgroundStylingProperties
import network.model.BasicStateStylingBlock
import network.model.BorderStylingProperties
import network.model.ContainerStylingProperties
import network.model.DimensionStylingProperties
import network.model.FlexAlignment
import network.model.FlexChildStylingProperties
import network.model.FlexJustification
import network.model.NetworkGeneralProperties
import network.model.Overflow
import network.model.Shadow
import network.model.SpacingStylingProperties
import network.model.StatelessStylingBlock

/**
 * Keeps only entries whose key ScreenType.fromValue recognises and rekeys them by that screen
 * type, and a null map gives an empty map. If two string keys resolve to the same screen type,
 * mapKeys keeps the value of the later entry. The non-null assertion holds because the filter has
 * already dropped every key that resolves to null.
 */
fun parseBreakpoints(breakpoints: Map<String, Int>?): Map<ScreenType, Int> =
    breakpoints?.filter { ScreenType.fromValue(it.key) != null }?.mapKeys {
        ScreenType.fromValue(
            it.key
        )!!
    }?.let { it.toMap() }
        ?: emptyMap()

/**
 * Returns one entry per input block, in order. An entry is null until some block has set a
 * default. After that, each state takes its latest value seen so far, or the current default if
 * that state was never set. Example: blocks [default 4, pressed 8] then [default 6] give (4, 8, 4,
 * 4, 4) then (6, 8, 6, 6, 6), so pressed keeps 8 while the other states follow the new default.
 */
fun toBasicStateBlockValueSets(properties: List<BasicStateStylingBlock<Float?>>): List<BasicStateBlockModel<Float>?> {
    // Values carry over to later breakpoints until a later breakpoint sets them again
    var defaultVal: Float? = null
    var pressedVal: Float? = null
    var hoveredVal: Float? = null
    var focussedVAl: Float? = null
    var disabledVal: Float? = null
    return properties.fold(ArrayList()) { acc, newState ->
        newState.default?.let { defaultVal = it }
        newState.pressed?.let { pressedVal = it }
        newState.hovered?.let { hoveredVal = it }
        newState.focussed?.let { focussedVAl = it }
        newState.disabled?.let { disabledVal = it }
        val newElement =
            defaultVal?.let {
                BasicStateBlockModel(
                    it,
                    pressedVal ?: it,
                    hoveredVal ?: it,
                    focussedVAl ?: it,
                    disabledVal ?: it
                )
            }
        // Adding null before any default exists keeps the output index aligned with the breakpoint
        // index.
        acc.add(newElement)
        acc
    }
}

/**
 * Uses the same carry-over as toBasicStateBlockValueSets, but with only a default: defaults [null,
 * 3, null, 5] give [null, 3, 3, 5].
 */
fun toStatelessStylingValues(properties: List<StatelessStylingBlock<Float?>>): List<StatelessBlockModel<Float>?> {
    // The value carries over to later breakpoints until a later breakpoint sets it again
    var defaultVal: Float? = null
    return properties.fold(ArrayList()) { acc, newState ->
        newState.default?.let { defaultVal = it }
        val newElement = defaultVal?.let {
            StatelessBlockModel(
                it
            )
        }
        acc.add(newElement)
        acc
    }
}

/**
 * Builds a ContainerData for a node whose styling has interaction states. Each input list is
 * indexed by breakpoint. A list that is null or shorter than the breakpoint count yields nulls at
 * the missing indices rather than failing. Only the default state of justifyContent and alignItems
 * is filled in with FlexStart, and every other missing value stays null for the converters to
 * handle.
 */
fun toContainerData(
    breakpoints: Map<String, Int>? = null,
    children: List<LayoutNode> = listOf(),
    breakpointLength: Int?,
    containers: List<BasicStateStylingBlock<out ContainerStylingProperties?>>?,
    backgrounds: List<BasicStateStylingBlock<out BackgroundStylingProperties?>>?,
    borders: List<BasicStateStylingBlock<out BorderStylingProperties?>>? = null,
    dimensions: List<BasicStateStylingBlock<out DimensionStylingProperties?>>? = null,
    flexChild: List<BasicStateStylingBlock<out FlexChildStylingProperties?>>? = null,
    spacing: List<BasicStateStylingBlock<out SpacingStylingProperties?>>? = null,
    defaultDimension: DimensionStylingProperties? = null,
    useTopCornerRadius: Boolean = false,
    scrollable: Boolean = false
): ContainerData {
    val transitions: MutableList<BasicStateStylingBlock<FlexJustification?>> = mutableListOf()
    val visibilities: MutableList<BasicStateStylingBlock<FlexAlignment?>> = mutableListOf()
    val basicBorders: MutableList<BasicStateStylingBlock<BorderStylingProperties?>> =
        mutableListOf()
    val overflows: MutableList<BasicStateStylingBlock<Overflow?>> = mutableListOf()
    val shadows: MutableList<BasicStateStylingBlock<Shadow?>> = mutableListOf()
    val gaps: MutableList<BasicStateStylingBlock<Float?>> = mutableListOf()
    val blurs: MutableList<BasicStateStylingBlock<Float?>> = mutableListOf()
    val basicStates: MutableList<BasicStateStylingBlock<NetworkGeneralProperties>> =
        mutableListOf()

    // A null, zero or negative breakpointLength still yields one breakpoint, so every per-property
    // list gets at least one entry; for example, null gives 1 and 3 gives 3.
    val count = if (breakpointLength != null && breakpointLength > 0) breakpointLength else 1

    for (i in 0..<count) {
        val containerData = containers?.getOrNull(i)
        // The list named transitions carries justifyContent per state, and the list named
        // visibilities below carries alignItems.
        transitions.add(
            BasicStateStylingBlock(
                containerData?.default?.justifyContent
                    ?: FlexJustification.FlexStart,
                containerData?.pressed?.justifyContent,
                containerData?.hovered?.justifyContent,
                containerData?.focussed?.justifyContent,
                containerData?.disabled?.justifyContent,
            )
        )
        visibilities.add(
            BasicStateStylingBlock(
                containerData?.default?.alignItems ?: FlexAlignment.FlexStart,
                containerData?.pressed?.alignItems,
                containerData?.hovered?.alignItems,
                containerData?.focussed?.alignItems,
                containerData?.disabled?.alignItems
            )
        )
        // Borders are copied state by state without defaults, and useTopCornerRadius is applied
        // only later by toCornerRadiiList.
        val borderData = borders?.getOrNull(i)
        basicBorders.add(
            BasicStateStylingBlock(
                borderData?.default,
                borderData?.pressed,
                borderData?.hovered,
                borderData?.focussed,
                borderData?.disabled
            )
        )
        overflows.add(
            BasicStateStylingBlock(
                containerData?.default?.overflow,
                containerData?.pressed?.overflow,
                containerData?.hovered?.overflow,
                containerData?.focussed?.overflow,
                containerData?.disabled?.overflow
            )
        )
        shadows.add(
            BasicStateStylingBlock(
                containerData?.default?.shadow,
                containerData?.pressed?.shadow,
                containerData?.hovered?.shadow,
                containerData?.focussed?.shadow,
                containerData?.disabled?.shadow
            )
        )
        // Gaps and blurs stay nullable here, because toBasicStateBlockValueSets later carries
        // earlier breakpoint values forward and fills unset states from the default.
        gaps.add(
            BasicStateStylingBlock(
                containerData?.default?.gap,
                containerData?.pressed?.gap,
                containerData?.hovered?.gap,
                containerData?.focussed?.gap,
                containerData?.disabled?.gap,
            )
        )
        blurs.add(
            BasicStateStylingBlock(
                containerData?.default?.blur,
                containerData?.pressed?.blur,
                containerData?.hovered?.blur,
                containerData?.focussed?.blur,
                containerData?.disabled?.blur,
            )
        )
        val dimensionData = dimensions?.getOrNull(i)
        val spacingData = spacing?.getOrNull(i)
        val flexChildData = flexChild?.getOrNull(i)
        val backgroundData = backgrounds?.getOrNull(i)

        // The first breakpoint uses the default dimension when one is given
        val defaultDim = if (i == 0 && defaultDimension != null) defaultDimension else dimensionData?.default

        // Dimension, spacing, flex child and background for one state are bundled into one
        // NetworkGeneralProperties, so each breakpoint gets five bundles, and only the default
        // bundle of breakpoint 0 can take defaultDimension.
        basicStates.add(
            BasicStateStylingBlock(
                NetworkGeneralProperties(
                    defaultDim,
                    spacingData?.default,
                    flexChildData?.default,
                    backgroundData?.default
                ),
                NetworkGeneralProperties(
                    dimensionData?.pressed,
                    spacingData?.pressed,
                    flexChildData?.pressed,
                    backgroundData?.pressed
                ),
                NetworkGeneralProperties(
                    dimensionData?.hovered,
                    spacingData?.hovered,
                    flexChildData?.hovered,
                    backgroundData?.hovered
                ),
                NetworkGeneralProperties(
                    dimensionData?.focussed,
                    spacingData?.focussed,
                    flexChildData?.focussed,
                    backgroundData?.focussed
                ),
                NetworkGeneralProperties(
                    dimensionData?.disabled,
                    spacingData?.disabled,
                    flexChildData?.disabled,
                    backgroundData?.disabled
                )
            )
        )
    }

    val modeArrangements = toTransitions(transitions)
    val modeVisibilities = toVisibilities(visibilities)
    val modeBorders = toCornerRadiiList(basicBorders, useTopCornerRadius)
    val modeShadows = toLayoutGroups(shadows)
    // When scrollable is true, the container's own overflow values are ignored and each of the
    // count breakpoints gets a Scroll entry; otherwise resolveOverflows converts them.
    val overflowModes = if (scrollable) {
        val overflows = MutableList(count) { BasicStateBlockModel(TreeOverflow.Scroll) }
        overflows
    } else {
        resolveOverflows(overflows)
    }
    val modeGaps = toBasicStateBlockValueSets(gaps)
    val modeBlurs = toBasicStateBlockValueSets(blurs)
    val containerProperties = ArrayList<ContainerPropertiesBlockState>()
    // Iterates basicStates.indices, which has exactly count entries. Visibilities and arrangements
    // are read with plain indexing, so toVisibilities and toTransitions must return at least one
    // entry per breakpoint or this throws IndexOutOfBoundsException. The other lists are read with
    // getOrNull and give null past their end.
    for (modeIndex in basicStates.indices) {
        val modeVisibility = modeVisibilities[modeIndex]
        val modeArrangement = modeArrangements[modeIndex]
        val modeBorder = modeBorders.getOrNull(modeIndex)
        val modeShadow = modeShadows.getOrNull(modeIndex)
        val modeOverflow = overflowModes.getOrNull(modeIndex)
        val modeGap = modeGaps.getOrNull(modeIndex)
        val modeBlur = modeBlurs.getOrNull(modeIndex)
        containerProperties.add(
            ContainerPropertiesBlockState(
                modeVisibility,
                modeArrangement,
                modeBorder,
                modeShadow,
                modeOverflow,
                modeGap,
                modeBlur
            )
        )
    }

    // mapStyles receives the whole list, one five-state bundle per breakpoint, in breakpoint
    // order.
    val modeGeneralStates = StylingPropertiesMapper.mapStyles(basicStates)

    val responsiveBreakpoints = parseBreakpoints(breakpoints)
    // sortedWith is stable, so children with equal order keep their input order, and it returns a
    // new list, leaving the children argument as it was.
    val generalProperties = children.sortedWith { first, second ->
        compareValues(first.order, second.order)
    }
    return ContainerData(
        properties = modeGeneralStates,
        breakpoints = responsiveBreakpoints,
        containerProperties = containerProperties,
        children = generalProperties,
    )
}

/**
 * Works like toContainerData for stateless blocks: each block has only a default. justifyContent
 * and alignItems get no FlexStart fallback, so a missing one stays null. There is no scrollable
 * override, so overflow always comes from resolveOverflowItems. breakpointLength cannot be null
 * here, but zero or a negative value still gives one breakpoint.
 */
fun toContainerModel(
    breakpoints: Map<String, Int>? = null,
    children: List<LayoutNode> = emptyList(),
    breakpointLength: Int,
    containers: List<StatelessStylingBlock<out ContainerStylingProperties?>>?,
    backgrounds: List<StatelessStylingBlock<out BackgroundStylingProperties?>>?,
    borders: List<StatelessStylingBlock<out BorderStylingProperties?>>? = null,
    dimensions: List<StatelessStylingBlock<out DimensionStylingProperties?>>? = null,
    flexChild: List<StatelessStylingBlock<out FlexChildStylingProperties?>>? = null,
    spacing: List<StatelessStylingBlock<out SpacingStylingProperties?>>? = null,
    defaultDimension: DimensionStylingProperties? = null,
    useTopCornerRadius: Boolean = false
): ContainerModel {
    val transitions: MutableList<StatelessStylingBlock<FlexJustification?>> = mutableListOf()
    val visibilities: MutableList<StatelessStylingBlock<FlexAlignment?>> = mutableListOf()
    val basicBorders: MutableList<StatelessStylingBlock<BorderStylingProperties?>> =
        mutableListOf()
    val overflows: MutableList<StatelessStylingBlock<Overflow?>> = mutableListOf()
    val shadows: MutableList<StatelessStylingBlock<Shadow?>> = mutableListOf()
    val gaps: MutableList<StatelessStylingBlock<Float?>> = mutableListOf()
    val blurs: MutableList<StatelessStylingBlock<Float?>> = mutableListOf()
    val basicStates: MutableList<StatelessStylingBlock<NetworkGeneralProperties>> =
        mutableListOf()

    val count = if (breakpointLength > 0) breakpointLength else 1

    // Each of the seven per-property lists and basicStates gets exactly one entry per iteration,
    // so index i stays breakpoint i across all of them.
    for (i in 0..<count) {
        val containerData = containers?.getOrNull(i)
        transitions.add(StatelessStylingBlock(containerData?.default?.justifyContent))
        visibilities.add(StatelessStylingBlock(containerData?.default?.alignItems))
        val borderData = borders?.getOrNull(i)
        basicBorders.add(StatelessStylingBlock(borderData?.default))
        overflows.add(StatelessStylingBlock(containerData?.default?.overflow))
        shadows.add(StatelessStylingBlock(containerData?.default?.shadow))
        gaps.add(StatelessStylingBlock(containerData?.default?.gap))
        blurs.add(StatelessStylingBlock(containerData?.default?.blur))
        val dimensionData = dimensions?.getOrNull(i)
        val spacingData = spacing?.getOrNull(i)
        val flexChildData = flexChild?.getOrNull(i)
        val backgroundData = backgrounds?.getOrNull(i)

        // The first breakpoint uses the default dimension when one is given
        val defaultDim =
            if (i == 0 && defaultDimension != null) defaultDimension else dimensionData?.default

        basicStates.add(
            StatelessStylingBlock(
                NetworkGeneralProperties(
                    defaultDim,
                    spacingData?.default,
                    flexChildData?.default,
                    backgroundData?.default
                )
            )
        )
    }

    val modeArrangements = toTransitionList(transitions)
    val modeVisibilities = toVisibilityList(visibilities)
    val modeBorders = toBorderList(basicBorders, useTopCornerRadius)
    val modeShadows = toLayoutItems(shadows)
    val overflowModes = resolveOverflowItems(overflows)
    // Gaps and blurs carry their last set value forward across breakpoints through
    // toStatelessStylingValues.
    val modeGaps = toStatelessStylingValues(gaps)
    val modeBlurs = toStatelessStylingValues(blurs)
    val containerProperties = ArrayList<ContainerPropertiesStateless>()
    // As in toContainerData, visibility and arrangement use plain indexing and must cover every
    // breakpoint, while the rest fall back to null past their end.
    for (modeIndex in basicStates.indices) {
        val modeVisibility = modeVisibilities[modeIndex]
        val modeArrangement = modeArrangements[modeIndex]
        val modeBorder = modeBorders.getOrNull(modeIndex)
        val modeShadow = modeShadows.getOrNull(modeIndex)
        val modeOverflow = overflowModes.getOrNull(modeIndex)
        val modeGap = modeGaps.getOrNull(modeIndex)
        val modeBlur = modeBlurs.getOrNull(modeIndex)

        containerProperties.add(
            ContainerPropertiesStateless(
                modeVisibility,
                modeArrangement,
                modeBorder,
                modeShadow,
                modeOverflow,
                modeGap,
                modeBlur
            )
        )
    }

    val modeGeneralStates = StylingPropertiesMapper.mapStyleList(basicStates)

    val responsiveBreakpoints = parseBreakpoints(breakpoints)
    val generalProperties = children.sortedWith { first, second ->
        compareValues(first.order, second.order)
    }
    return ContainerModel(
        properties = modeGeneralStates,
        breakpoints = responsiveBreakpoints,
        containerProperties = containerProperties,
        children = generalProperties
    )
}

/**
 * Maps the properties of a single breakpoint and state directly, without lists, carry-over or
 * breakpoint parsing.
 */
fun toPropertyWithContainer(
    container: ContainerStylingProperties?,
    background: BackgroundStylingProperties?,
    border: BorderStylingProperties?,
    dimension: DimensionStylingProperties?,
    flexChild: FlexChildStylingProperties?,
    spacing: SpacingStylingProperties?
): PropertyWithContainer {
    // General properties are null only when dimension, spacing, flex child and background are all
    // null. If any one is present, mapStyle receives all four, including the null ones.
    val generalProperties =
        if (dimension == null && spacing == null && flexChild == null && background == null) null else
            StylingPropertiesMapper.mapStyle(dimension, spacing, flexChild, background)
    val modeVisibility = container?.alignItems?.toVisibility()
    val modeArrangement = container?.justifyContent?.toTransition()
    val modeShadow = container?.shadow?.toLayoutBox()
    // The border is always built with true as its argument, whereas the list builders pass
    // useTopCornerRadius through.
    val modeBorder = border?.toBorder(true)
    // Gap and blur pass through unchanged, and every container-derived value, overflow included,
    // is null when container is null.
    val modeGap = container?.gap
    val modeBlur = container?.blur
    val modeOverflow = container?.overflow?.let { toVisibility(it) }
    val propertiesWithContainer = ContainerPropertiesModel(
        modeVisibility,
        modeArrangement,
        modeBorder,
        modeShadow,
        modeOverflow,
        modeGap,
        modeBlur
    )
    return PropertyWithContainer(generalProperties, propertiesWithContainer)
}

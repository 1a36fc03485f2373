package app.layout

import app.layout.model.GroupedModel
import app.layout.model.GroupedSettingsModel
import app.layout.model.LayoutNode
import app.layout.ActionConverter.convertAction
import app.layout.ComponentConverter.convertCondition
import app.layout.model.StyledTransition
import network.model.StatelessStylingBlock as StatefulValue
import network.model.TextSource
import network.model.WhenPredicate

object LayoutConverter {

    /**
     * Builds a GroupedModel from the receiver's styles, viewableItems and transition. When styles
     * is null, the property transition is null, breakpointLength is 0, every per-element list is
     * null and order falls back to 0.
     */
    @JvmStatic
    fun TextSource<WhenPredicate>.buildLayout(
        breakpoints: Map<String, Int>?,
        layoutType: LayoutType,
    ): GroupedModel {

        // Yields null unless both styles and conditionalTransitions exist. Each predicate is
        // converted with the same layoutType, so the result keeps the size and order of
        // cs.predicates.
        val conditionalStyleTransitions = styles?.let { stylesValue ->
            stylesValue.conditionalTransitions?.let { cs ->
                val duration = cs.duration
                // Each style part reads cs.value.own separately, so a null own passes null for all
                // six parts.
                StyledTransition(
                    duration = duration,
                    predicates = cs.predicates.map { predicate ->
                        predicate.convertCondition(
                            layoutType = layoutType
                        )
                    },
                    style = toPropertyWithContainer(
                        container = cs.value.own?.container,
                        background = cs.value.own?.background,
                        border = cs.value.own?.border,
                        dimension = cs.value.own?.dimension,
                        flexChild = cs.value.own?.flexChild,
                        spacing = cs.value.own?.spacing,
                    )
                )
            }
        }
        // Nothing is added before the return, so children is always empty.
        val layoutNodes = arrayListOf<LayoutNode>()
        // The six lists each wrap one field of every element's default style, so all match
        // breakpointLength; for example, three elements give length 3 and three entries per list.
        val containerModel = toContainerModel(
            breakpoints = breakpoints,
            children = emptyList(),
            breakpointLength = styles?.elements?.own?.size ?: 0,
            containers = styles?.elements?.own?.map { StatefulValue(it.default.container) },
            backgrounds = styles?.elements?.own?.map { StatefulValue(it.default.background) },
            borders = styles?.elements?.own?.map { StatefulValue(it.default.border) },
            dimensions = styles?.elements?.own?.map { StatefulValue(it.default.dimension) },
            flexChild = styles?.elements?.own?.map { StatefulValue(it.default.flexChild) },
            spacing = styles?.elements?.own?.map { StatefulValue(it.default.spacing) },
        )



        // order reads only the first element's flexChild. toUByte().toInt() keeps the low 8 bits
        // of each viewable item, so -1 becomes 255.
        return GroupedModel(
            properties = containerModel.properties,
            breakpoints = containerModel.breakpoints,
            order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
            containerProperties = containerModel.containerProperties,
            propertiesTransition = conditionalStyleTransitions,
            settings = GroupedSettingsModel(
                viewableItems = viewableItems.map { it.toUByte().toInt() },
                transition = transition.convertAction()
            ),
            children = layoutNodes
        )
    }
}

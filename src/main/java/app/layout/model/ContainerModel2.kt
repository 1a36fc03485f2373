/*
 * Models container layout nodes as a sealed hierarchy of four variants that share one base with
 * styling blocks, breakpoints, order, container properties, an optional transition and child
 * nodes. Each variant forwards its shared fields unchanged to the base and adds only its own extra
 * fields. Because the set of variants is closed, a `when` over a ContainerModel2 can cover all
 * four without an else branch. None of the classes is a data class, so two containers with equal
 * fields are still unequal and hash differently.
 */
package app.layout.model

import com.raltetia.core.model.placement.ResponseOption

/**
 * Unlike CarouselModel, children is a plain read-only val here, not an override, so it cannot be
 * reassigned after construction.
 */
sealed class ContainerModel2(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: PropertiesTransition?,
    val children: List<LayoutNode>,
) : LayoutNode() {

    /**
     * Adds no fields of its own, so code can tell it apart from the other variants only by its
     * type.
     */
    class PlainContainer(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<ScreenType, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        propertiesTransition: PropertiesTransition?,
        children: List<LayoutNode>,
    ) : ContainerModel2(
        properties = properties,
        breakpoints = breakpoints,
        order = order,
        containerProperties = containerProperties,
        propertiesTransition = propertiesTransition,
        children = children,
    )

    /**
     * Carries a required direction on top of the shared container fields.
     */
    class DirectionalContainer(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<ScreenType, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        propertiesTransition: PropertiesTransition?,
        children: List<LayoutNode>,
        val direction: ModelKind,
    ) : ContainerModel2(
        properties = properties,
        breakpoints = breakpoints,
        order = order,
        containerProperties = containerProperties,
        propertiesTransition = propertiesTransition,
        children = children
    )

    /**
     * Both extra fields are nullable, so a response container may have no response option and no
     * open target.
     */
    class ResponseContainer(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<ScreenType, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        propertiesTransition: PropertiesTransition?,
        children: List<LayoutNode>,
        val responseOption: ResponseOption?,
        val openTarget: DisplayMode?,
    ) : ContainerModel2(
        properties = properties,
        breakpoints = breakpoints,
        order = order,
        containerProperties = containerProperties,
        propertiesTransition = propertiesTransition,
        children = children
    )

    /**
     * Unlike ResponseContainer, both src and openTarget are required here and can never be null.
     */
    class ImageContainer(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<ScreenType, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        propertiesTransition: PropertiesTransition?,
        children: List<LayoutNode>,
        val src: String,
        val openTarget: DisplayMode,
    ) : ContainerModel2(
        properties = properties,
        breakpoints = breakpoints,
        order = order,
        containerProperties = containerProperties,
        propertiesTransition = propertiesTransition,
        children = children
    )
}

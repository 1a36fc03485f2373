/*
 * Progress indicator layout node driven by an OfferState, styled per interaction state and
 * carrying its own item styles and start position.
 */
package app.layout.model

import offer.OfferState

/**
 * Only the base indicatorItem style is required; the active and seen item styles may be null.
 */
data class ProgressIndicatorModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: PropertiesTransition?,
    val indicator: OfferState,
    val indicatorItem: ProgressIndicatorItemStyleModel,
    val activeIndicatorItem: ProgressIndicatorItemStyleModel?,
    val seenIndicatorItem: ProgressIndicatorItemStyleModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean
) : LayoutNode()

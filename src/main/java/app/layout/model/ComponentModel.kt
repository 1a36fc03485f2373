/*
 * Defines component nodes of the layout tree as a sealed class with exactly two variants that
 * share every field. Each variant passes its constructor arguments unchanged to the base. Code can
 * therefore read properties, style, borders and name from ComponentModel, and branch on the
 * variant only where the two differ.
 */
package app.layout.model

import offer.OfferState

/**
 * Among the styling lists, only style must be non-null; properties and borderPropertiesModels may
 * be null. Breakpoints and order override LayoutNode members.
 */
sealed class ComponentModel(val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?, override val breakpoints: Map<ScreenType, Int>?, override val order: Int, val style: List<BasicStateBlockModel<TextStylingPropertiesModel>>, val borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>?, val accessibilityHidden: Boolean, val name: OfferState.TextValue) : app.layout.model.LayoutNode() {
    class FirstVariant(properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?, breakpoints: Map<ScreenType, Int>?, order: Int, style: List<BasicStateBlockModel<TextStylingPropertiesModel>>, borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>?, accessibilityHidden: Boolean, name: OfferState.TextValue) : app.layout.model.ComponentModel(properties, breakpoints, order, style, borderPropertiesModels, accessibilityHidden, name)

    class SecondVariant(properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?, breakpoints: Map<ScreenType, Int>?, order: Int, style: List<BasicStateBlockModel<TextStylingPropertiesModel>>, borderPropertiesModels: List<BasicStateBlockModel<BorderPropertiesModel>>?, accessibilityHidden: Boolean, name: OfferState.TextValue) : app.layout.model.ComponentModel(properties, breakpoints, order, style, borderPropertiesModels, accessibilityHidden, name)
}

package app.ui.model2

/**
 * The name the mappers and components use for a component's general properties.
 */
typealias GeneralProperties = GeneralPropertiesUiModel

package app.layout.model

/**
 * Collection of general styling properties.
 *
 * Includes dimension, spacing, and background.
 */
data class GeneralPropertiesModel(
    val dimension: DimensionPropertiesModel? = null,
    val spacing: SpacingPropertiesModel? = null,
    val childPropertiesModel: ContainerChildPropertiesModel? = null,
    val background: BackgroundPropertiesModel? = null
)

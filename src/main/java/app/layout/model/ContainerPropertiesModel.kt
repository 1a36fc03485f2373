/*
 * Single-value container styling; only borderPropertiesModel has no default and must be passed.
 */
package app.layout.model

data class ContainerPropertiesModel(
    val alignment: Visibility? = null,
    val arrangement: TransitionType? = null,
    val borderPropertiesModel: BorderPropertiesModel?,
    val shadow: ContainerShadowModel? = null,
    val overflow: Overflow? = null,
    val gap: Float? = null,
    val blur: Float? = null
)

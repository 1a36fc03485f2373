/*
 * Groups optional lists of background styling blocks and stateless container properties.
 */
package app.layout.model

data class OverlayWrapper(
    val background: List<StatelessStylingBlock<BackgroundPropertiesModel>>?,
    val containerProperties: List<ContainerPropertiesStateless>?
)

/*
 * Bundles a container's stateless styling blocks; alignments and arrangements are required, while
 * the other five blocks may be null.
 */
package app.layout.model

data class ContainerPropertiesStateless(
    val alignments: StatelessStylingBlock<Visibility>,
    val arrangements: StatelessStylingBlock<TransitionType>,
    val borderPropertiesModels: StatelessStylingBlock<BorderPropertiesModel>?,
    val shadows: StatelessStylingBlock<ContainerShadowModel>?,
    val overflow: StatelessStylingBlock<Overflow>?,
    val gaps: StatelessStylingBlock<Float>?,
    val blurs: StatelessStylingBlock<Float>?
)

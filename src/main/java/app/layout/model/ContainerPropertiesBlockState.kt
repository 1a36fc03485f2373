/*
 * Holds a container's styling as state blocks: alignments and arrangements are required, and the
 * rest may be null.
 */
package app.layout.model

/**
 * Per-state counterpart of ContainerPropertiesModel, field by field.
 */
data class ContainerPropertiesBlockState (
    val alignments: BasicStateBlockModel<Visibility>,
    val arrangements: BasicStateBlockModel<TransitionType>,
    val borderPropertiesModels: BasicStateBlockModel<BorderPropertiesModel>?,
    val shadows: BasicStateBlockModel<ContainerShadowModel>?,
    val overflow: BasicStateBlockModel<Overflow>?,
    val gaps: BasicStateBlockModel<Float>?,
    val blurs: BasicStateBlockModel<Float>?
)

package app.ui.model2

/**
 * properties and groupedProperties are null when the source has no property blocks;
 * transitionDuration is 0 without a styled transition.
 */
data class GroupedUiModel(
    override val properties: List<StatelessStyleUiModel<GeneralProperties>>?,
    override val children: List<LayoutChild>,
    val contentAlignments: List<StatelessStyleUiModel<j1.b_2>>,
    override val viewableItems: List<Int>,
    val transitionUiModel: TransitionUiModel,
    val groupedProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : ResponseOptionsSource

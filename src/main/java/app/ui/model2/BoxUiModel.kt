package app.ui.model2

import androidx.compose.ui.Alignment

/**
 * Null property lists mean none are set; without a transition, transitionProperty stays null and
 * transitionDuration stays 0.
 */
data class BoxUiModel(
    override val properties: List<@JvmSuppressWildcards PropertyWrapper<GeneralProperties>>?,
    val alignments: List<@JvmSuppressWildcards PropertyWrapper<Alignment>>?,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: List<ChildElement>,
    val boxProperties: List<@JvmSuppressWildcards PropertyWrapper<ActionModel>>? = null,
    val transitionProperty: ActionModel? = null,
    val transitionDuration: Int = 0
) : UiModel

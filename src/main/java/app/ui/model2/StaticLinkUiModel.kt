package app.ui.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.raltetia.core.ui.OpenTarget

/**
 * A button-like layout child that links to src and opens it according to openTarget, with
 * per-state properties and children.
 */
internal data class StaticLinkUiModel(
    override val properties: List<StateBlock<GeneralProperties>>?,
    override val horizontalArrangements: List<StateBlock<Arrangement.Horizontal>>,
    override val verticalAlignments: List<StateBlock<Alignment.Vertical>>,
    override val buttonProperties: List<StateBlock<ContainerPropertiesUiModel>>?,
    override val transitionProperty: ContainerPropertiesUiModel?,
    override val transitionDuration: Int,
    override val children: List<LayoutChild>,
    val src: String,
    val openTarget: OpenTarget
) : PropertiesUiModel,
    ButtonInternal

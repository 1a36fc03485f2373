/*
 * Holds the data for an overlay: its alignment, and an optional backdrop image with its position
 * and scale. It also holds the backdrop color and whether the backdrop may close the overlay,
 * along with style lists, children, background, overflow and transition settings. Unlike
 * BoxUiModel, no field has a default, so every value must be passed.
 */
package app.ui.model2

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

data class OverlayUiModel(
    override val properties: List<StatelessStyleUiModel<GeneralProperties>>?,
    val overlayAlignment: Alignment,
    val backdropImageUrl: ThemeUrlUiModel?,
    val backdropImagePosition: Alignment,
    val backdropImageScale: ContentScale,
    val allowBackdropToClose: Boolean,
    val backDropBackgroundColor: Color,
    val overlayProperties: List<StatelessStyleUiModel<ContainerPropertiesUiModel>>?,
    val children: List<LayoutChild>,
    val backgroundImageUiModel: ImageUiModel?,
    val backgroundColor: Color?,
    val overflow: List<Overflow>,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : ListPropertiesModel

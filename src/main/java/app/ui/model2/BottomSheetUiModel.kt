/*
 * Immutable description of a bottom sheet: backdrop color and close flag, child layouts, optional
 * background image and color, state-block container properties, overflow list and transition
 * settings.
 */
package app.ui.model2

import androidx.compose.ui.graphics.Color

/**
 * Implements PropertiesUiModel by overriding its properties list, which may be null.
 */
data class BottomSheetUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,

    val backDropBackgroundColor: Color,
    val borderRadius: Int?,

    val allowBackdropToClose: Boolean,

    val children: List<LayoutChild>,

    val bottomSheetProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    val backgroundImageUiModel: ImageUiModel?,
    val backgroundColor: Color?,

    val overflow: List<Overflow>,

    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int
) : PropertiesUiModel

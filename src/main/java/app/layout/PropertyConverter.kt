/*
 * Builds a bottom sheet wrapper's styling from a list of state styling blocks. Each block is split
 * into state-preserving lists of container and background values. These lists feed toContainerData
 * for the container properties and StylingPropertiesMapper.mapAllBorders for the wrapper's
 * background.
 */
package app.layout

import app.layout.model.BottomSheetWrapper
import network.model.BasicStateStylingBlock
import network.model.BottomSheetWrapperStyles

object PropertyConverter {
    fun convertProperties(properties: List<BasicStateStylingBlock<BottomSheetWrapperStyles>>): BottomSheetWrapper {
        // The count goes to toContainerData as breakpointLength, and every projected list keeps
        // the same length and order as properties.
        val stylingCount = properties.size
        // default is read without a null check while the other states may be null, so a missing
        // pressed or hovered style stays null in the projection.
        val baseStyleAttributes = properties.map {
            BasicStateStylingBlock(
                default = it.default.container,
                pressed = it.pressed?.container,
                hovered = it.hovered?.container,
                focussed = it.focussed?.container,
                disabled = it.disabled?.container,
            )
        }
        val backgroundAttributes = properties.map {
            BasicStateStylingBlock(
                default = it.default.background,
                pressed = it.pressed?.background,
                hovered = it.hovered?.background,
                focussed = it.focussed?.background,
                disabled = it.disabled?.background,
            )
        }
        val styleContainer = toContainerData(
            breakpointLength = stylingCount,
            containers = baseStyleAttributes,
            backgrounds = backgroundAttributes,
        )
        val borderStyleAttributes = properties.map {
            BasicStateStylingBlock(
                default = it.default.background,
                pressed = it.pressed?.background,
                hovered = it.hovered?.background,
                focussed = it.focussed?.background,
                disabled = it.disabled?.background,
            )
        }

        // Only containerProperties is taken from styleContainer.
        return BottomSheetWrapper(
            background = StylingPropertiesMapper.mapAllBorders(borderStyleAttributes),
            containerProperties = styleContainer.containerProperties,
        )
    }
}

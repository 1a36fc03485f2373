/*
 * Holds a carousel's lists of viewable item counts and peek-through sizes.
 */
package app.layout.model

data class CarouselSettingsModel(
    val viewableItems: List<Int>,
    val peekThroughSize: List<SizeSpec>,
)

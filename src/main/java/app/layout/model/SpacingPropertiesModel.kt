/*
 * Spacing as optional padding, margin and offset, each defaulting to null when not given.
 */
package app.layout.model

data class SpacingPropertiesModel(
    val padding: Padding? = null,
    val margin: Padding? = null,
    val offset: Offset? = null
)

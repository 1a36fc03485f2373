/*
 * Holds an optional background color and image, both null when omitted.
 */
package app.layout.model

data class BackgroundPropertiesModel(
    val backgroundColor: ThemeColorModel? = null,
    val backgroundImage: BackgroundImageModel? = null
)

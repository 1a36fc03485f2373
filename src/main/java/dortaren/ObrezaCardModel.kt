/*
 * Immutable card data: image URL, caption and its hotspots.
 */
package dortaren

data class ObrezaCardModel(
    val url: String,
    val caption: String,
    val hotspots: List<ObrezaHotspot>
)

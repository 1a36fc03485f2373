/*
 * Immutable tooltip data for a product, with two display checks.
 */
package dortaren

data class ObrezaTooltipModel(
    val imageUrl: String?,
    val title: String,
    val regularPrice: Int,
    val discountPrice: Int?,
    val productId: String,
    val link: String
) {
    fun hasImageUrl() = !imageUrl.isNullOrEmpty()

    /**
     * Strictly more than 11 characters, so an 11-character title counts as short.
     */
    fun isTitleLong() = title.length > 11
}

package gestures.snapping

/**
 * Defines the position of an item relative to the start of the viewport.
 */
fun interface SnapPositionInLayout {
    /**
     * Returns position where the item should be snapped to.
     */
    fun getSnapPosition(
        layoutSize: Int,
        itemSize: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        itemIndex: Int
    ): Int
}

package gestures.snapping

/**
 * Returns the offset that should be used to snap an item.
 */
fun calculateSnapOffset(
    mainAxisViewPortSize: Int,
    beforeContentPadding: Int,
    afterContentPadding: Int,
    itemSize: Int,
    itemOffset: Int,
    itemIndex: Int,
    snapPositionInLayout: SnapPositionInLayout
): Float {
    // A positive result means the item sits past its snap position. For example, an item at 120
    // with snap position 40 needs 80, and 0 means it is already in place.
    return itemOffset.toFloat() - snapPositionInLayout.getSnapPosition(
        mainAxisViewPortSize,
        itemSize,
        beforeContentPadding,
        afterContentPadding,
        itemIndex
    )
}

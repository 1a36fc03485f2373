/*
 * Combines two nullable style objects field by field, where the first argument's value wins and
 * the second fills any null field. Each merger returns null only when both inputs are null. The
 * distribution merger builds its result from the dimension, spacing, flex-child and background
 * helpers, and the container merger passes its shadow to the private shadow merger.
 */
package network.model

fun mergeBackground(first: BackgroundStylingProperties?, other: BackgroundStylingProperties?): BackgroundStylingProperties? {
    // If only one side is present, the result copies its fields. If first sets only
    // backgroundColor and other sets only backgroundImage, the result carries both.
    if (first == null && other == null) return null

    return BackgroundStylingProperties(
        backgroundColor = first?.backgroundColor ?: other?.backgroundColor,
        backgroundImage = first?.backgroundImage ?: other?.backgroundImage
    )
}

fun mergeContainer(first: ContainerStylingProperties?, other: ContainerStylingProperties?): ContainerStylingProperties? {
    if (first == null && other == null) return null

    return ContainerStylingProperties(
        justifyContent = first?.justifyContent ?: other?.justifyContent,
        alignItems = first?.alignItems ?: other?.alignItems,
        shadow = mergeInsets(first?.shadow, other?.shadow),
        overflow = first?.overflow ?: other?.overflow
    )
}

fun mergeDimension(first: DimensionStylingProperties?, other: DimensionStylingProperties?): DimensionStylingProperties? {
    if (first == null && other == null) return null

    // Precedence is decided per field. If first sets width but not height, the result takes width
    // from first and height from other.
    return DimensionStylingProperties(
        minWidth = first?.minWidth ?: other?.minWidth,
        maxWidth = first?.maxWidth ?: other?.maxWidth,
        width = first?.width ?: other?.width,
        minHeight = first?.minHeight ?: other?.minHeight,
        maxHeight = first?.maxHeight ?: other?.maxHeight,
        height = first?.height ?: other?.height,
        rotateZ = first?.rotateZ ?: other?.rotateZ
    )
}

fun mergeFlexChild(first: FlexChildStylingProperties?, other: FlexChildStylingProperties?): FlexChildStylingProperties? {
    if (first == null && other == null) return null

    return FlexChildStylingProperties(
        weight = first?.weight ?: other?.weight,
        order = first?.order ?: other?.order,
        alignSelf = first?.alignSelf ?: other?.alignSelf
    )
}

fun mergeDistributionStyles(
    first: NetworkGeneralProperties?,
    other: NetworkGeneralProperties?
): NetworkGeneralProperties? {

        // Both inputs null yields null, not an object with empty groups. Otherwise each of the
        // four groups is merged on its own.
        if (first == null && other == null) return null

        return NetworkGeneralProperties(
            dimension = mergeDimension(first?.dimension, other?.dimension),
            spacing = mergeSpacing(first?.spacing, other?.spacing),
            flexChild = mergeFlexChild(first?.flexChild, other?.flexChild),
            background = mergeBackground(first?.background, other?.background)
        )

}

private fun mergeInsets(first: Shadow?, other: Shadow?): Shadow? {
    if (first == null && other == null) return null

    return Shadow(
        offsetX = first?.offsetX ?: other?.offsetX,
        offsetY = first?.offsetY ?: other?.offsetY,
        blurRadius = first?.blurRadius ?: other?.blurRadius,
        spreadRadius = first?.spreadRadius ?: other?.spreadRadius,
        color = requireNotNull(first?.color ?: other?.color)
    )
}

fun mergeSpacing(first: SpacingStylingProperties?, other: SpacingStylingProperties?): SpacingStylingProperties? {
    if (first == null && other == null) return null

    // Padding, margin and offset are each taken whole from one side, so a non-null padding in
    // first replaces other's padding entirely.
    return SpacingStylingProperties(
        padding = first?.padding ?: other?.padding,
        margin = first?.margin ?: other?.margin,
        offset = first?.offset ?: other?.offset
    )
}

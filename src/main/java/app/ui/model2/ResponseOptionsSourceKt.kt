package app.ui.model2

/**
 * The first node of the tree, this one or a child, that carries response-option breakpoints; null
 * when there is none.
 */
internal fun LayoutChild.toResponseOptionsSource(): ResponseOptionsSource? {
    if (this is ResponseOptionsSource) return this
    val children = when (this) {
        is ColumnUiModel -> children
        is RowUiModel -> children
        is BoxUiModel -> children
        is OverlayUiModel -> children
        is BottomSheetUiModel -> children
        else -> emptyList()
    }
    return children.firstNotNullOfOrNull { it.toResponseOptionsSource() }
}

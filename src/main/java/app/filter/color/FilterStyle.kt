package app.filter.color

/**
 * Chooses how the color holders draw swatches and selection borders.
 */
enum class FilterStyle {
    NORMAL,
    BOTTOM,
    BOTTOM_DARK
}

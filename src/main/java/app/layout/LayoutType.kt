package app.layout

/**
 * Which level of the placement a layout is built for: the outer slot container or an offer's inner layout.
 */
enum class LayoutType {
    OUTER,
    INNER
}

/*
 * Common base for layout nodes, requiring nullable per-screen breakpoints and an order.
 */
package app.layout.model

sealed class LayoutNode {
    abstract val breakpoints: Map<ScreenType, Int>?
    abstract val order: Int
}

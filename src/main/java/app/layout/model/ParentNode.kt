/*
 * Sealed base for layout nodes whose child list may be reassigned.
 */
package app.layout.model

sealed class ParentNode : LayoutNode() {
    abstract var children: List<LayoutNode>
}

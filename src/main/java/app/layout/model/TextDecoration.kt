/*
 * Lists text decorations: none, underline or line-through, each a singleton object.
 */
package app.layout.model

sealed interface TextDecoration {
    object NoneDecoration : TextDecoration
    object UnderlineDecoration : TextDecoration
    object LineThroughDecoration : TextDecoration
}

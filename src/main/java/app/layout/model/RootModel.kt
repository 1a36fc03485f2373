/*
 * Top of the model: one root layout node plus the closeOnComplete flag.
 */
package app.layout.model

data class RootModel(val layout: LayoutNode, val closeOnComplete: Boolean)

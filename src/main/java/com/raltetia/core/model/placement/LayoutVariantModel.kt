package com.raltetia.core.model.placement

import app.layout.model.LayoutNode

/**
 * A slot's layout, already mapped to a node of the layout tree.
 */
data class LayoutVariantModel(
    val node: LayoutNode,
    val id: String,
    val name: String,
)

/*
 * Test tags that Compose screens set in their semantics, so that UI automation finds the node as a
 * resource id.
 */
package com.valvirex.velmedex.presentation.utils

object TestTags {
    const val F_LAYOUT_FULFILLMENT_TILE_FREE_SHIPPING_STANDARD = "f_layout_fulfillment_tile_free_shipping_standard"
    const val F_LAYOUT_FULFILLMENT_TILE_NOT_AVAILABLE = "f_layout_fulfillment_tile_not_available"
}

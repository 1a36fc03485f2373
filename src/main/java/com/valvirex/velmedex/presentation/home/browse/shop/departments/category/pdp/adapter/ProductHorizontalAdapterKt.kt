/*
 * Shared values for the carousel adapter: view-type ids, the height-to-width ratio, the offset
 * that makes positions one-based, and zero margins.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

internal const val IMAGE_VIEW_TYPE = 0
internal const val VIDEO_VIEW_TYPE = 1
internal const val SOLD_OUT_VIEW_TYPE = 2
private const val LINEAR_LAYOUT_FIT = 0
internal const val ITEM_ASPECT_RATIO = 1.335
internal const val ONE_ITEM = 1
internal const val NO_MARGIN = 0

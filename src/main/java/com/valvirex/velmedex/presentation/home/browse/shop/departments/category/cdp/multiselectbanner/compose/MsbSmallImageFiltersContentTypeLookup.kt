/*
 * Maps a position to a content type by applying contentType to the item at that index.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

class MsbSmallImageFiltersContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

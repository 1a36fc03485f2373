/*
 * Turns a position into a key by applying key to the item at that index.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

class MsbImageFiltersKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}

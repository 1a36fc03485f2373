/*
 * Adapts a per-item key function to the index-based form that lazy lists use, resolving each key
 * by looking up the item at that index.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import kotlin.jvm.internal.Lambda

// Maps a list index to the key of the item at that index.
class ItemKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException, and key receives the element
        // itself, never the index.
        return key(items[index])
    }
}

/*
 * Adapts a per-item content-type function to index-based lookup. Items with equal types can reuse
 * each other's layouts.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import kotlin.jvm.internal.Lambda

// Maps a list index to the content type of the item at that index.
class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException, and contentType receives only
        // the element found there.
        return contentType(items[index])
    }
}

/*
 * Supplies a new empty LinkedList of HorizontalFilterTag on every call, never a shared instance.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import browse.filter.HorizontalFilterTag
import java.util.LinkedList

internal object LinkedListSupplier : Function0 <LinkedList<HorizontalFilterTag>>{
    override fun invoke(): LinkedList<HorizontalFilterTag> = LinkedList()
}

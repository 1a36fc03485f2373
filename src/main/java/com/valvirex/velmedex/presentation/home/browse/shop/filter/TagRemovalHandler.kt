/*
 * Adapts a two-argument removal callback to FilterBottomFragment.onTagRemoved, passing the integer
 * and the removed tag through unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import browse.filter.HorizontalFilterTag

internal class TagRemovalHandler(private val receiver: FilterBottomFragment) :
    (Int, HorizontalFilterTag) -> Unit {

    override fun invoke(flexItemValue: Int, value: HorizontalFilterTag) {
        receiver.onTagRemoved(flexItemValue, value)
    }
}

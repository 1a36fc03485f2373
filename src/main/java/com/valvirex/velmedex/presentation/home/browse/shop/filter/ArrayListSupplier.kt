/*
 * Supplies a fresh, empty, mutable ArrayList of HorizontalFilterTag on each call, typed as a
 * read-only List.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import browse.filter.HorizontalFilterTag
import java.util.ArrayList

internal object ArrayListSupplier : Function0 <List<HorizontalFilterTag>>{
    override fun invoke(): List<HorizontalFilterTag> = ArrayList()
}

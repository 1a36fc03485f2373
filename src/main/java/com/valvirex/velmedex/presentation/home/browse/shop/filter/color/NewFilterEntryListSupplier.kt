/*
 * Supplies a new empty ArrayList on every call, so callers never share one list instance.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.color

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel

private object NewFilterEntryListSupplier : () -> ArrayList<FilterEntryModel> {
    override fun invoke(): ArrayList<FilterEntryModel> {
        return arrayListOf()
    }
}

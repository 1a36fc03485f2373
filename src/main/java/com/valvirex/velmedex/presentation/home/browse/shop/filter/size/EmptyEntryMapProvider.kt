/*
 * Returns a new empty two-level mutable map keyed by strings, with lists of filter entries as
 * leaves; each call yields a separate map.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel

import kotlin.jvm.internal.Lambda

internal object EmptyEntryMapProvider :
    Lambda<MutableMap<String, MutableMap<String, List<FilterEntryModel>>>>(0),
    () -> MutableMap<String, MutableMap<String, List<FilterEntryModel>>> {
    override fun invoke(): MutableMap<String, MutableMap<String, List<FilterEntryModel>>> = mutableMapOf()
}

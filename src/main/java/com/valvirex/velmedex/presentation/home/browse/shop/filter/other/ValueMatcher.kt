/*
 * A four-argument predicate that is true when the value equals this entry's value; key, label and
 * extra are ignored, and a null entry value never matches.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey

internal class ValueMatcher(private val model: FilterEntryModel) : Function4<String, FilterKey, String?, String?, Boolean> {
	override fun invoke(value: String, filterKey: FilterKey, unusedLabel: String?, unusedExtra: String?) = value == model.value
}

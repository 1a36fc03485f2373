/*
 * A four-argument predicate that returns true for every combination of value, key, label and
 * extra; none of its arguments is read.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other.reviewscore

import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey

internal object AlwaysMatch : Function4<String, FilterKey, String?, String?, Boolean> {
    override fun invoke(
        value: String,
        unusedFilterKey: FilterKey,
        unusedLabel: String?,
        unusedExtra: String?
    ) =
        true
}

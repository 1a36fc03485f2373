/*
 * Tests whether a selected filter value belongs to one particular size entry under one size tab.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey

import kotlin.jvm.internal.Lambda

internal class SizeTabSelectionMatcher(
    private val model: FilterEntryModel,
    private val tabValue: String,
    private val fragment: FilterSizeBottomFragment,
    private val index: Int,
) : Lambda<Boolean>(4),
    (String, FilterKey, String?, String?) -> Boolean {
    /**
     * All four must hold: value matches the entry, selectedKey matches tabValue, parentLabel
     * equals the label of tab index (null read as empty) and the key is SIZE.
     */
    override fun invoke(
        value: String,
        filterKey: FilterKey,
        selectedKey: String?,
        parentLabel: String?,
    ): Boolean = value == model.value && tabValue == selectedKey && fragment.getSizeTabs()[index].label.orEmpty() == parentLabel && filterKey == FilterKey.SIZE
}

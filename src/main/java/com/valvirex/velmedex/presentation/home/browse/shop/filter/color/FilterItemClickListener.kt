/*
 * Reacts to a tap on a color filter item by updating the parent filter sheet and then the color
 * sheet's selected count.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.color

import browse.filter.FilterItemCallback
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterBottomFragment
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey

class FilterItemClickListener(private val fragment: FilterColorBottomFragment): FilterItemCallback<FilterEntryModel> {
    override fun onItemDeselected(filterItem: FilterEntryModel) {
        // Counts the selected items before the change, then adjusts by one, so three selected plus
        // a user deselection shows 2.
        var selectedCount = fragment.getFilterItems().count { it.isSelected }
        (fragment.parentFragment as FilterBottomFragment).run {
            if(filterItem.isSelectedByUser){
                addColorFilter(filterItem)
                selectedCount += 1
            } else {
                // Only COLOR filters with this exact value are removed; filters under other keys
                // stay.
                removeMatchingFilter(filterItem) { value, filterKey, _, _ ->
                    value == filterItem.value && filterKey == FilterKey.COLOR
                }
                selectedCount -= 1
            }
        }
        fragment.updateSelectedCount(selectedCount)
    }
}

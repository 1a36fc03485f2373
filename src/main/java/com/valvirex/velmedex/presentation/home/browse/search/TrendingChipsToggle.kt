/*
 * Switches a chip group between a short and a full list of trending searches. Each call asks the
 * fragment to collapse the group to visibleCount chips or to add chips beyond that count, swaps
 * the label and arrow icon to match, then records the new state.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.widget.TextView
import com.google.android.material.chip.ChipGroup

internal class TrendingChipsToggle(
    private val toggleView: TextView,
    private val fragment: SearchDarkFragment,
    private val chipGroup: ChipGroup,
    private val visibleCount: Int,
    private val trendingSearches: List<String>
) : () -> Unit {

    override fun invoke() {
        // The toggle view's tag holds whether the chip list is currently expanded
        val expanded = toggleView.tag as? Boolean ?: false
        // An unset or non-Boolean tag counts as collapsed, so the first tap expands the list.
        if (expanded) {
            SearchDarkFragment.collapseTrendingChips(fragment, chipGroup, visibleCount)
            SearchDarkFragment.setToggleLabel(
                fragment,
                com.valvirex.mobile.bananarepublic.R.string.text_see_more,
                com.valvirex.mobile.bananarepublic.R.drawable.ic_arrow_down_black
            )
        } else {
            SearchDarkFragment.addTrendingChips(fragment, visibleCount, trendingSearches, chipGroup)
            SearchDarkFragment.setToggleLabel(
                fragment,
                com.valvirex.mobile.bananarepublic.R.string.text_see_less,
                com.valvirex.mobile.bananarepublic.R.drawable.ic_arrow_up_black
            )
        }
        // The flag is flipped after the UI change, so the next tap runs the opposite branch.
        toggleView.tag = !expanded
    }
}

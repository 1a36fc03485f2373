/*
 * Toggles a trending-search chip group between collapsed and expanded, swapping the label, the
 * accessibility text and the arrow icon to match. The expanded flag is kept in the text view's
 * tag, and each call reads it, acts on it and then flips it.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.widget.TextView
import com.google.android.material.chip.ChipGroup
import com.valvirex.mobile.bananarepublic.R

internal class TrendingSearchToggle(
    private val view: TextView,
    private val fragment: SearchFragment,
    private val group: ChipGroup,
    private val visibleCount: Int,
    private val trendingSearches: List<String>
) : () -> Unit {
    override fun invoke() {
        // A tag that is unset or not a Boolean counts as collapsed, so the first call always
        // expands.
        val isExpanded = view.tag as? Boolean ?: false
        if (isExpanded) {
            fragment.collapseTrendingSearches(group, visibleCount)
            fragment.updateToggleText(
                R.string.text_see_more,
                R.string.accessibility_text_see_more,
                R.drawable.ic_arrow_down_black
            )
        } else {
            fragment.expandTrendingSearches(visibleCount, trendingSearches, group)
            fragment.updateToggleText(
                R.string.text_see_less,
                R.string.accessibility_text_see_less,
                R.drawable.ic_arrow_up_black
            )
        }
        // The flag is flipped only after the fragment calls, so those calls still see the old
        // state.
        view.tag = !isExpanded
    }
}

/*
 * Sorts info tabs by the declaration order of the group each title resolves to, so the display
 * order follows FoundationDetailInfoGroup rather than the order of the input list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.productdetails

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel

@Suppress("ktlint:standard:filename")
internal class TabsInfoOrderComparator<T> : Comparator<InfoTabsModel> {
    /**
     * For example, comparing Reviews with Product Details compares ordinals 6 and 0 and returns a
     * positive value. Unknown titles resolve to ANY and sort last, and tabs in the same group
     * compare as equal.
     */
    override fun compare(
        t1: InfoTabsModel,
        t2: InfoTabsModel,
    ): Int =
        kotlin.comparisons.compareValues(
            FoundationDetailInfoGroup.getInfoGroupByTitle(t1.title).ordinal,
            FoundationDetailInfoGroup.getInfoGroupByTitle(t2.title).ordinal,
        )
}

/*
 * Orders AmsFlagOverride values by ascending priority; if priority is nullable, compareValues puts
 * null before any non-null value.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AmsFlagOverride

class AmsFlagPriorityComparator : Comparator<AmsFlagOverride> {
    override fun compare(o1: AmsFlagOverride, o2: AmsFlagOverride): Int =
        compareValues(o1.priority, o2.priority)
}

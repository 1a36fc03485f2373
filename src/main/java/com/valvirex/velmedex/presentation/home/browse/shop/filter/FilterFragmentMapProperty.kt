/*
 * Exposes FilterBottomFragment's _filterFragmentMap, an EnumMap from FilterKey to an optional
 * fragment, as a mutable property reference.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.fragment.app.Fragment
import java.util.EnumMap
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to FilterBottomFragment._filterFragmentMap
internal class FilterFragmentMapProperty(bottomContainerFragment: FilterBottomFragment) :
    MutablePropertyReference0Impl(
        bottomContainerFragment,
        FilterBottomFragment::class.java,
        "_filterFragmentMap",
        "get_filterFragmentMap()Ljava/util/EnumMap;",
        0
    ) {

    override fun get(): Any? = (receiver as FilterBottomFragment)._filterFragmentMap

    /**
     * Generic types are erased, so only the EnumMap class is checked here, not its key or value
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as FilterBottomFragment)._filterFragmentMap = value as EnumMap<FilterKey, Fragment?>
    }
}

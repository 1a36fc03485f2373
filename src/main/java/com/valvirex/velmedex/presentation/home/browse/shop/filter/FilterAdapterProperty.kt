/*
 * Gives read and write access to a MainFiltersFragment's _filterAdapter field as a Kotlin mutable
 * property reference, which FilterAdapterProvider uses to cache its adapter.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import adapter.MainFilterRecyclerAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to MainFiltersFragment._filterAdapter
internal class FilterAdapterProperty(receiver: MainFiltersFragment) :
    MutablePropertyReference0Impl(
        receiver,
        MainFiltersFragment::class.java,
        "_filterAdapter",
        "get_filterAdapter()Lcom/valvirex/velmedex/presentation/home/browse/shop/filter/adapter/MainFilterRecyclerAdapter;",
        0
    ) {

    /**
     * Returns null until an adapter has been stored.
     */
    override fun get(): Any? = (receiver as MainFiltersFragment)._filterAdapter

    /**
     * Accepts null, which drops the stored adapter.
     */
    override fun set(value: Any?) {
        (receiver as MainFiltersFragment)._filterAdapter = value as MainFilterRecyclerAdapter?
    }
}

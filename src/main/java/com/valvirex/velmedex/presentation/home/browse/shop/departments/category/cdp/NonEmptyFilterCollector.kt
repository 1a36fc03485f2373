/*
 * Forwards each emitted filter list to the wrapped collector and drops empty lists.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFilterCollector<T>(val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each value must be a list; anything else fails the cast.
        val valu = (value as List<FilterModel?>)
        if (!valu.isEmpty()) {
            collector.emit(valu)
        }
    }
}

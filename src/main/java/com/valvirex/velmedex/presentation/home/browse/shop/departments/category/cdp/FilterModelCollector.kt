/*
 * Forwards the value inside each Success from an untyped upstream to a typed downstream collector.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

/** Flow collector handling filters. */
class FilterModelCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        // Any element that is not a Success makes this cast throw and ends collection.
        val success = value as Success<*>
        collector.emit((success.value) as T)
    }
}

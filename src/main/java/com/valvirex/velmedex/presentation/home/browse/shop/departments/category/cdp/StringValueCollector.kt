/*
 * Forwards the value inside each Success from an untyped upstream to the typed downstream
 * collector.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

/** Emits the value of each successful result. */
class StringValueCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        // Any element that is not a Success makes this cast throw.
        val success = value as Success<T>
        collector.emit(success.value as T)
    }
}

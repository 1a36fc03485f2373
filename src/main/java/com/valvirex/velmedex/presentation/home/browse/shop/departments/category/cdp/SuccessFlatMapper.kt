/*
 * Unwraps a Success into its value, so it can be used as a flat-map step that feeds an untyped
 * collector.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import app.result.Success

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Emits the value of a successful result. */
class SuccessFlatMapper {
    suspend operator fun invoke(collector: FlowCollector<Any>, result: Success<*>) {
        // A one-item flow makes emitAll deliver the value exactly once.
        collector.emitAll(flowOf(result.value as Any))
    }
}

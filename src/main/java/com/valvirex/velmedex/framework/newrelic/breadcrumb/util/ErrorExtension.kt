/*
 * Turns an Error into a map of string attributes for a breadcrumb, storing the code, message and
 * throwable details under fixed keys.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.util

import com.valvirex.common.utils.domain.Error

private const val ATTRIBUTE_ERROR_CODE = "error_code"
private const val ATTRIBUTE_ERROR_MESSAGE = "error_message"
private const val ATTRIBUTE_ERROR_THROWABLE_MESSAGE = "error_throwable_message"
private const val ATTRIBUTE_ERROR_THROWABLE_CAUSE = "error_throwable_cause"
private const val ATTRIBUTE_ERROR_THROWABLE_STACK_TRACE = "error_throwable_stack_trace"

/**
 * A null message becomes an empty string, but a null cause becomes the text "null" through
 * toString; the whole stack trace is one string value.
 */
fun Error.toBreadcrumbAttributesMap(): Map<String, String> {
    return mapOf(
        ATTRIBUTE_ERROR_CODE to errorCode.toString(),
        ATTRIBUTE_ERROR_MESSAGE to (message ?: ""),
        ATTRIBUTE_ERROR_THROWABLE_MESSAGE to (throwable.message ?: ""),
        ATTRIBUTE_ERROR_THROWABLE_CAUSE to throwable.cause.toString(),
        ATTRIBUTE_ERROR_THROWABLE_STACK_TRACE to throwable.stackTraceToString()
    )
}

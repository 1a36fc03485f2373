/*
 * Turns an exception caught around the bag view model into a breadcrumb that carries its message,
 * cause and full stack trace as strings.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent

private const val NAME_BAG_CONTAINER_ERROR = "Bag Container - bagViewModel"
private const val ATTRIBUTE_BAG_CONTAINER_EXCEPTION_MESSAGE = "bag_container_exception_message"
private const val ATTRIBUTE_BAG_CONTAINER_EXCEPTION_THROWABLE_CAUSE = "bag_container_exception_throwable_cause"
private const val ATTRIBUTE_BAG_CONTAINER_EXCEPTION_THROWABLE_STACK_TRACE = "bag_container_exception_throwable_stack_trace"

/**
 * A missing message becomes an empty string, but a missing cause is written as the text "null",
 * because toString is called on a nullable value.
 */
class BagContainerErrorBreadcrumb(
    exception: Exception
) : BreadcrumbEvent(
    name = NAME_BAG_CONTAINER_ERROR,
    attributes = mapOf(
        ATTRIBUTE_BAG_CONTAINER_EXCEPTION_MESSAGE to (exception.message ?: ""),
        ATTRIBUTE_BAG_CONTAINER_EXCEPTION_THROWABLE_CAUSE to exception.cause.toString(),
        ATTRIBUTE_BAG_CONTAINER_EXCEPTION_THROWABLE_STACK_TRACE to exception.stackTraceToString()
    )
)

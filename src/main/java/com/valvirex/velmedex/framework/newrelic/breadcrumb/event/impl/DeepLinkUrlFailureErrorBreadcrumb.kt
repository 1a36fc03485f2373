/*
 * Records a deep link URL that could not be handled, with details of the optional exception
 * flattened to strings.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent

private const val NAME_DEEP_LINK_URL_FAILURE_ERROR = "Deep Link - URL Failure Error"
private const val ATTRIBUTE_DEEP_LINK_URL_FAILED = "deep_link_failed_url"
private const val ATTRIBUTE_DEEP_LINK_URL_FAILED_EXCEPTION_MESSAGE = "deep_link_failed_url_exception_message"
private const val ATTRIBUTE_DEEP_LINK_URL_FAILED_EXCEPTION_THROWABLE_CAUSE = "deep_link_failed_url_exception_throwable_cause"
private const val ATTRIBUTE_DEEP_LINK_URL_FAILED_EXCEPTION_THROWABLE_STACK_TRACE = "deep_link_failed_url_exception_throwable_stack_trace"

/**
 * With no exception, the message and stack trace fall back to empty strings, but the cause entry
 * reads "null" because toString runs on the null result of the safe call; an exception without a
 * cause also gives "null".
 */
class DeepLinkUrlFailureErrorBreadcrumb(
    url: String,
    exception: Exception? = null
) : BreadcrumbEvent(
    name = NAME_DEEP_LINK_URL_FAILURE_ERROR,
    attributes = mapOf(
        ATTRIBUTE_DEEP_LINK_URL_FAILED to url,
        ATTRIBUTE_DEEP_LINK_URL_FAILED_EXCEPTION_MESSAGE to (exception?.message ?: ""),
        ATTRIBUTE_DEEP_LINK_URL_FAILED_EXCEPTION_THROWABLE_CAUSE to (exception?.cause.toString()),
        ATTRIBUTE_DEEP_LINK_URL_FAILED_EXCEPTION_THROWABLE_STACK_TRACE to (exception?.stackTraceToString()
            ?: "")
    )
)

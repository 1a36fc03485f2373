/*
 * Holds the PayPal checkout breadcrumbs. The draft order and token failures reuse the Error's
 * attributes, and the nonce failure flattens an exception into its message, cause and stack trace.
 * The null-email and null-or-empty-token events carry only a name.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

private const val NAME_PAYPAL_NONCE_ERROR = "PayPal - PayPal Nonce Error"
private const val NAME_NONCE_EMAIL_NULL_ERROR = "PayPal - Nonce Email Null Error"
private const val NAME_CREATE_DRAFT_ORDER_ERROR = "PayPal - Create Draft Order Error"
private const val NAME_GET_PAYPAL_TOKEN_ERROR = "PayPal - Get PayPal Token Error"
private const val NAME_RECEIVED_NULL_OR_EMPTY_TOKEN_ERROR = "PayPal - Received Null Or Empty Token Error"
private const val ATTRIBUTE_PAYPAL_EXCEPTION_MESSAGE = "paypal_exception_message"
private const val ATTRIBUTE_PAYPAL_EXCEPTION_THROWABLE_CAUSE = "paypal_exception_throwable_cause"
private const val ATTRIBUTE_PAYPAL_EXCEPTION_THROWABLE_STACK_TRACE = "paypal_exception_throwable_stack_trace"

class PayPalCreateDraftOrderErrorBreadcrumb(
    error: Error
) : BreadcrumbEvent(
    name = NAME_CREATE_DRAFT_ORDER_ERROR,
    attributes = error.toBreadcrumbAttributesMap()
)

class PayPalGetTokenErrorBreadcrumb(
    error: Error
) : BreadcrumbEvent(
    name = NAME_GET_PAYPAL_TOKEN_ERROR,
    attributes = error.toBreadcrumbAttributesMap()
)

/**
 * No attributes are passed, so attributes stays null rather than being an empty map.
 */
class PayPalNonceEmailNullErrorBreadcrumb : BreadcrumbEvent(
    name = NAME_NONCE_EMAIL_NULL_ERROR
)

/**
 * An absent message becomes an empty string, while an absent cause is written as the literal text
 * "null".
 */
class PayPalNonceErrorBreadcrumb(
    exception: Exception
) : BreadcrumbEvent(
    name = NAME_PAYPAL_NONCE_ERROR,
    attributes = mapOf(
        ATTRIBUTE_PAYPAL_EXCEPTION_MESSAGE to (exception.message ?: ""),
        ATTRIBUTE_PAYPAL_EXCEPTION_THROWABLE_CAUSE to exception.cause.toString(),
        ATTRIBUTE_PAYPAL_EXCEPTION_THROWABLE_STACK_TRACE to exception.stackTraceToString()
    )
)

/**
 * Like the null-email event, this one has a name only and null attributes.
 */
class PayPalReceivedNullOrEmptyTokenErrorBreadcrumb : BreadcrumbEvent(
    name = NAME_RECEIVED_NULL_OR_EMPTY_TOKEN_ERROR
)

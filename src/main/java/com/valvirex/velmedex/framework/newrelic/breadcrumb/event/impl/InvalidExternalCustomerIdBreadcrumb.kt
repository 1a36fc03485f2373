/*
 * Reports an invalid external customer id together with the token type, class, calling site and a
 * message. The id itself is never recorded: getExternalCustomerIdState reduces it to NULL, EMPTY
 * or VALID.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent

private const val INVALID_EXTERNAL_CUSTOMER_ID_BREADCRUMB_NAME = "Invalid External Customer Id"
private const val MESSAGE_KEY = "Message"
private const val TOKEN_TYPE_KEY = "Token Type"
private const val CLASS_NAME_KEY = "Class Name"
private const val CALLED_FROM_KEY = "Called From"
private const val EXTERNAL_CUSTOMER_ID_STATE_KEY = "External Customer Id State"
private const val EMPTY_VALUE = "EMPTY"
private const val NULL_VALUE = "NULL"
private const val VALID_VALUE = "VALID"

class InvalidExternalCustomerIdBreadcrumb(
    tokenType: String,
    className: String,
    message: String,
    calledFrom: String,
    externalCustomerId: String?,
) : BreadcrumbEvent(
    name = INVALID_EXTERNAL_CUSTOMER_ID_BREADCRUMB_NAME,
    attributes = mapOf(
        TOKEN_TYPE_KEY to tokenType,
        CLASS_NAME_KEY to className,
        CALLED_FROM_KEY to calledFrom,
        MESSAGE_KEY to message,
        EXTERNAL_CUSTOMER_ID_STATE_KEY to getExternalCustomerIdState(externalCustomerId)
    )
)

/**
 * The early returns map null to "NULL", "" to "EMPTY" and " " to "VALID", because only isEmpty is
 * checked, not blankness.
 */
@SuppressWarnings("ReturnCount")
private fun getExternalCustomerIdState(externalCustomerId: String?): String {
    if (externalCustomerId == null) {
        return NULL_VALUE
    }

    if (externalCustomerId.isEmpty()) {
        return EMPTY_VALUE
    }

    return VALID_VALUE
}

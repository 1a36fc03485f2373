/*
 * Reports a failed points redemption as a breadcrumb that merges the error's attributes with the
 * message shown to the user.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.newrelic.breadcrumb.util.toBreadcrumbAttributesMap
import com.valvirex.common.utils.domain.Error

class RedeemPointsBreadcrumb(error: Error, uiErrorMessage: String) : BreadcrumbEvent(
    name = NAME_REDEEM_POINTS_ERROR,
    attributes = mutableMapOf<String, String>().apply {
        putAll(error.toBreadcrumbAttributesMap())
        /**
         * This is put after putAll, so it replaces any ui_error_message key the error map may
         * already carry.
         */
        put(ATTRIBUTE_UI_ERROR_MESSAGE, uiErrorMessage)
    },
)

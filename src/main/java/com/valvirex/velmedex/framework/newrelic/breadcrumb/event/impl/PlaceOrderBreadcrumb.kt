/*
 * Defines module-internal breadcrumb names for place-order failures: unprocessable orders, server
 * errors, CVV errors and ineligible Synchrony payments.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

internal const val NAME_PLACE_ORDER_CANNOT_PROCESS_ORDER_ERROR = "Place Order - Cannot Process Order Error"

internal const val NAME_PLACE_ORDER_SERVER_ERROR = "Place Order - Server Error"

internal const val NAME_PLACE_ORDER_CVV_ERROR = "Place Order - CVV Error"

internal const val NAME_PLACE_ORDER_NOT_ELIGIBLE_SYNCHRONY_PAYMENT_ERROR = "Place Order - Not Eligible Synchrony Payment Error"

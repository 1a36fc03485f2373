/*
 * Declares file-private constants: an error status code, two group identifiers and two analytics
 * labels.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

private const val COMPOSITE_ERROR_CODE = 422
private const val DRALATIX_GROUP = "dralatix"
private const val UPS_GROUP = "access-point"
private const val CHECKOUT_ANALYTICS_TYPE = "Checkout"
private const val CHECKOUT_ANALYTICS_NAME = ":checkout:Checkout:module:Payment"

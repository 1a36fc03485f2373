/*
 * Holds a file-private event name for the payment token error breadcrumb.
 */
@file:JvmName("ThirdPartyVendorBreadcrumbKt")

package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

private const val NAME_THIRD_PARTY_VENDOR_TOKEN_ERROR = "Payment initiations - Token Error"

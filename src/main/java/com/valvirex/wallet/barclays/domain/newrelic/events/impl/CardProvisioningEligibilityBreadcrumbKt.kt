/*
 * Event name and attribute keys for the wallet eligibility breadcrumb; the name is internal so the
 * breadcrumb class can use it, while the keys are private to this file.
 */
@file:JvmName("CardProvisioningEligibilityBreadcrumbKt")

package com.valvirex.wallet.barclays.domain.newrelic.events.impl

internal const val BREADCRUMB_WALLET_ELIGIBILITY_EVENT_NAME = "Wallet Eligibility"
private const val BREADCRUMB_TAG_STATUS_KEY = "Status"
private const val BREADCRUMB_TAG_THROWABLE_KEY = "Throwable"
private const val BREADCRUMB_TAG_REASON_KEY = "Reason"
private const val BREADCRUMB_TAG_METHOD_KEY = "Method"
private const val BREADCRUMB_TAG_FLOW_KEY = "Flow"

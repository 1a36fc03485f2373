/*
 * Event name and attribute keys for the provisioning result breadcrumb, internal so that its class
 * can reach them.
 */
@file:JvmName("ProvisioningResultBreadcrumbKt")

package com.valvirex.wallet.barclays.domain.newrelic.events.impl

internal const val BREADCRUMB_PROVISIONING_EVENT_NAME = "Add To Google Wallet"
internal const val BREADCRUMB_TAG_RESULT_KEY = "Result"
internal const val BREADCRUMB_TAG_CODE_KEY = "Code"
internal const val BREADCRUMB_TAG_EXTRAS_KEY = "Extras"

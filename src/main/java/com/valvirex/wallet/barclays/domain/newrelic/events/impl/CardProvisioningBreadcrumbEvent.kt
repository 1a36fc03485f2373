/*
 * Describes one card provisioning breadcrumb made of flow, status, reason and method strings plus
 * an optional throwable. These values are flattened into a string-to-string attributes map. The
 * companion holds fixed label values that can fill these fields.
 */
package com.valvirex.wallet.barclays.domain.newrelic.events.impl

import androidx.annotation.Keep

@Keep
data class CardProvisioningBreadcrumbEvent(
    val flow: String,
    val status: String,
    val reason: String,
    val method: String,
    val throwable: Throwable? = null,
) {

    /**
     * Built once at construction. A null throwable gives an empty "Throwable" entry, and any other
     * throwable gives its full stack trace.
     */
    val attributes: Map<String, String> = mapOf(
        "Flow" to flow,
        "Status" to status,
        "Reason" to reason,
        "Method" to method,
        "Throwable" to (throwable?.stackTraceToString() ?: "")
    )

    companion object {

        const val BREADCRUMB_TAG_GPAY_BUTTON_VISIBILITY_VALUE: String = "GPay Button Visibility"

        const val BREADCRUMB_TAG_BARCLAYS_ELIGIBILITY_VALUE: String = "Barclays Eligibility"
        const val BREADCRUMB_TAG_ELIGIBILITY_SUCCESS_VALUE: String =
            "Eligibility status retrieved successfully"
        const val BREADCRUMB_TAG_GPAY_SDK_ELIGIBILITY_VALUE: String = "GPay SDK Eligibility"

        const val BREADCRUMB_TAG_GPAY_SDK_PROVISIONING_VALUE: String = "GPay SDK Provisioning"
    }
}

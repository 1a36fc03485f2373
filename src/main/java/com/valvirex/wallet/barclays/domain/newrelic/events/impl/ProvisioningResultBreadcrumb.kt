/*
 * Breadcrumb for the add-to-wallet result that turns its inputs into text attributes: the code via
 * toString, and the extras map via Map.toString, such as "{a=1}".
 */
package com.valvirex.wallet.barclays.domain.newrelic.events.impl

import com.valvirex.wallet.barclays.domain.newrelic.events.BreadcrumbEvent

class ProvisioningResultBreadcrumb(
    result: String,
    code: Int,
    extras: Map<String, Any?>
) : BreadcrumbEvent(
    BREADCRUMB_PROVISIONING_EVENT_NAME, mapOf(
        BREADCRUMB_TAG_RESULT_KEY to result,
        BREADCRUMB_TAG_CODE_KEY to code.toString(),
        BREADCRUMB_TAG_EXTRAS_KEY to extras.toString()
    )
)

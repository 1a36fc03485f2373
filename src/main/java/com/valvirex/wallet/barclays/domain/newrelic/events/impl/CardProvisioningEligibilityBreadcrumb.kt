/*
 * Breadcrumb that sends the attribute map of the given CardProvisioningBreadcrumbEvent under the
 * wallet eligibility event name.
 */
package com.valvirex.wallet.barclays.domain.newrelic.events.impl

import com.valvirex.wallet.barclays.domain.newrelic.events.BreadcrumbEvent

class CardProvisioningEligibilityBreadcrumb(
    cardProvisioningBreadcrumbEvent: CardProvisioningBreadcrumbEvent
) : BreadcrumbEvent(
    BREADCRUMB_WALLET_ELIGIBILITY_EVENT_NAME, cardProvisioningBreadcrumbEvent.attributes
)

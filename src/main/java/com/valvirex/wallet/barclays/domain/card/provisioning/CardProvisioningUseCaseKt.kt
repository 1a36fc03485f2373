/*
 * Defines the method label attached to eligibility status breadcrumbs.
 */
package com.valvirex.wallet.barclays.domain.card.provisioning

internal const val GET_ELIGIBILITY_STATUS_METHOD =
    "CardProvisioningUseCase > getEligibilityStatus"

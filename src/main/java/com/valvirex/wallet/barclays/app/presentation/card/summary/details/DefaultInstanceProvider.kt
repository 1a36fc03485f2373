/*
 * Each invoke returns a newly built CardProvisioningMapper; no instance is kept or shared.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import app.provisioning.CardProvisioningMapper

object DefaultInstanceProvider : Function0<CardProvisioningMapper> {
    override fun invoke(): CardProvisioningMapper = CardProvisioningMapper()
}

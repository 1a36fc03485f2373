package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import barclays.services.BarclaysAvailabilityCheckLoader

internal object ServiceLocatorProvider : Function0<BarclaysAvailabilityCheckLoader> {
    /**
     * Looks up the instance on every call instead of holding one.
     */
    override fun invoke(): BarclaysAvailabilityCheckLoader = BarclaysAvailabilityCheckLoader.getInstance()
}

/*
 * Supplies the AvailabilityCheckLoader singleton instance on each call, as a zero-argument
 * function object.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import services.AvailabilityCheckLoader

internal object ServiceLocatorProvider : Function0<AvailabilityCheckLoader> {
    override fun invoke(): AvailabilityCheckLoader = AvailabilityCheckLoader.getInstance()
}

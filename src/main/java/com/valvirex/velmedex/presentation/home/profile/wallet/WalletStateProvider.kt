/*
 * Returns the AvailabilityCheckLoader singleton instance each time it is invoked.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import services.AvailabilityCheckLoader

internal object WalletStateProvider : Function0<AvailabilityCheckLoader> {
  override fun invoke(): AvailabilityCheckLoader = AvailabilityCheckLoader.getInstance()
}

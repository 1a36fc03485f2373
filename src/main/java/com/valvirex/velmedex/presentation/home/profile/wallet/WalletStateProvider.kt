package com.valvirex.velmedex.presentation.home.profile.wallet

import barclays.services.BarclaysAvailabilityCheckLoader

/**
 * Returns the loader's shared instance on each call; no local caching.
 */
internal object WalletStateProvider : Function0<BarclaysAvailabilityCheckLoader> {
  override fun invoke(): BarclaysAvailabilityCheckLoader = BarclaysAvailabilityCheckLoader.getInstance()
}

/*
 * Supplies an AppInitializer by asking the ActivityProviderLoader singleton each time it is
 * invoked, with nothing cached.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import app.bootstrap.AppInitializer

internal object WalletRepositoryProvider : Function0<AppInitializer> {
  override fun invoke(): AppInitializer = services.ActivityProviderLoader.getInstance()
        .getActivityProvider()
}

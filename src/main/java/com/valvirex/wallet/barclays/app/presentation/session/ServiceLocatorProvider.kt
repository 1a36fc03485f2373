package com.valvirex.wallet.barclays.app.presentation.session

import network.NetworkModuleProvider
import services.NetworkClientLoader

/**
 * Top-level lambda that provides NetworkModuleProvider instances.
 */
internal val ServiceLocatorProvider: () -> NetworkModuleProvider = {
    NetworkClientLoader.getInstance().getNetworkClient() as NetworkModuleProvider
}

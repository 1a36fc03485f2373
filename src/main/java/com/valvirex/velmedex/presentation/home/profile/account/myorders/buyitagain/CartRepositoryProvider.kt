/*
 * Builds a favorites repository on demand from the fragment's network component and session state.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import favorites3.FavoritesApi
import favorites3.FavoritesRepositoryImpl
import remote.FavoritesRemoteDataSource

internal class CartRepositoryProvider(
    private val fragment: BuyItAgainFragment
) : () -> FavoritesRepositoryImpl {
    override fun invoke(): FavoritesRepositoryImpl {
        // create builds an implementation of the FavoritesApi interface on each invoke.
        val api = fragment.getNetworkComponent().getInstance().create(FavoritesApi::class.java)
        val remote = FavoritesRemoteDataSource(api)
        return FavoritesRepositoryImpl(
            remoteDataSource = remote,
            isLoggedIn = fragment.getSessionState().isLoggedIn()
        )
    }
}

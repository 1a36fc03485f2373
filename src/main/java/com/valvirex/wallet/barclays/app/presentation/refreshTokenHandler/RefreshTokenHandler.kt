/*
 * Contract for wiring a screen to sign the user out and return to sign-in when the exception
 * handler reports an expired refresh token.
 */
package com.valvirex.wallet.barclays.app.presentation.refreshTokenHandler

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valvirex.wallet.barclays.app.presentation.messageHandler.BarclaysNetworkExceptionHandler
import com.valvirex.wallet.barclays.domain.session.signout.SignOutUseCase
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import kotlinx.coroutines.CoroutineScope

interface RefreshTokenHandler {

    /**
     * Callers supply the environment to carry into sign-in and the scope that owns the sign-out
     * work.
     */
    fun initRefreshTokenHandler(
        navController: NavController,
        barclaysNetworkExceptionHandler : BarclaysNetworkExceptionHandler,
        lifecycleOwner: LifecycleOwner,
        selectedBarclaysEnvironment : BarclaysEnvironment,
        signOutUseCase : SignOutUseCase,
        scope : CoroutineScope)
}

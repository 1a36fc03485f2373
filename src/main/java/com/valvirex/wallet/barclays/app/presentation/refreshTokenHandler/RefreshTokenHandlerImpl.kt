/*
 * Reacts to the handler's refresh-token-expired event by signing out and then navigating to the
 * sign-in screen in forced sign-in mode. The work runs in the caller's scope, and the observer
 * lasts as long as lifecycleOwner.
 */
package com.valvirex.wallet.barclays.app.presentation.refreshTokenHandler

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.messageHandler.BarclaysNetworkExceptionHandler
import com.valvirex.wallet.barclays.domain.session.signout.SignOutUseCase
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshTokenHandlerImpl : RefreshTokenHandler {

    override fun initRefreshTokenHandler(
        navController: NavController,
        barclaysNetworkExceptionHandler : BarclaysNetworkExceptionHandler,
        lifecycleOwner: LifecycleOwner,
        selectedBarclaysEnvironment : BarclaysEnvironment,
        signOutUseCase : SignOutUseCase,
        scope : CoroutineScope) {

        barclaysNetworkExceptionHandler.refreshTokenExpiredEvent.observe(lifecycleOwner, Observer {
            scope.launch {
                // Navigation happens once for each value the sign-out Flow emits, so an empty Flow
                // leaves the user on the current screen.
                signOutUseCase.signOut().collect {
                    val args = Bundle()
                    // putSerializable requires BarclaysEnvironment to be Serializable. The literal
                    // keys are the only link to whatever reads these arguments.
                    args.putSerializable("ARG_KEY_ENVIRONMENT", selectedBarclaysEnvironment)
                    args.putBoolean("isForcedSignInFlow", true)
                    navController.navigate(
                        R.id.sign_in_barclays_fragment,
                        args
                    )
                }

            }
        })
    }
}

/*
 * Runs a one-off wallet refresh every time the observed lifecycle reaches the started state.
 * onStart launches on the injected scope, and nothing here cancels that work when the owner stops.
 * The coroutine checks for a stored authorization header and an authenticated user, then fetches
 * wallet information. On a successful, non-null result it passes the wallet first to analytics
 * tracking and then to attribute sending. Nothing is cached, so each start repeats the fetch.
 */
package com.valvirex.velmedex.config.wallet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenRepository
import com.valvirex.velmedex.presentation.braze.BrazeCustomerUserAttributes
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import app.result.Success

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WalletLifecycleObserver(
    private val walletUseCase: WalletUseCase,
    private val localAccessTokenRepository: LocalAccessTokenRepository,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val walletEventsAnalytics: WalletEventsAnalytics,
    private val walletSegmentations: WalletSegmentationHelper,
    private val brazeSendCustomerUserAttributes: BrazeCustomerUserAttributes,
    private val applicationScope: CoroutineScope
) : DefaultLifecycleObserver {
    // For a signed-in user, loads the wallet and reports it to analytics and Braze.
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        applicationScope.launch {
            val headers = localAccessTokenRepository.getAuthorizationHeader()
            // A null or empty header, or a user not reported as authenticated, ends the coroutine
            // before any request is made.
            if (headers.isNullOrEmpty() || !signedInStatusUseCase.isUserAuthenticated()) return@launch
            val response = walletUseCase.getWalletInformation()
            // A non-Success response, or a Success holding null, is dropped without any report or
            // retry.
            if (response is Success) {
                response.value?.let { wallet ->
                    trackWalletAnalytics(wallet)
                    sendBrazeCustomerAttributes(wallet)
                }
            }
        }
    }

    private fun trackWalletAnalytics(wallet: Wallet) {
        // Active points are sent as text, so a value of 250 becomes "250".
        walletEventsAnalytics.trackLoyaltyPointsApp(loyaltyPoints = wallet.mtl.points.activePoints.toString())
        // The tier event is sent only when a tier tracker is present, and always after the points
        // event.
        wallet.mtl.tierTracker?.let { tierTracker ->
            walletEventsAnalytics.trackLoyaltyPointsToNextTierIfApplies(tierTracker = tierTracker)
        }
    }

    private fun sendBrazeCustomerAttributes(wallet: Wallet) {
        // The helper builds the attribute map from the whole wallet, and that map is forwarded
        // unchanged.
        val attributes = walletSegmentations.getBrazeCustomerAttributes(wallet = wallet)
        brazeSendCustomerUserAttributes.setCustomUserAttributes(attributes = attributes)
    }
}

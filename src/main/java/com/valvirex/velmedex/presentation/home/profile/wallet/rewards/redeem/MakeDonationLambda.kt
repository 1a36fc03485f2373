/*
 * Runs one points donation for a conversion item and writes the outcome into the view model's
 * observable state. The request is built from the item and the view model's selected charity. The
 * result flow toggles the loading flag around collection. On success the message, wallet and
 * completion flag are set; on failure the error is passed on.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import app.extensions.setValueOrPost as setValueSafely
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.result.AuthError
import app.result.Failure
import app.result.Success

internal class MakeDonationLambda(
    private val item: PointsConversionItem,
    private val model: MyRewardsEarnsAndRedeemViewModel,
) {
    suspend operator fun invoke() {
        // Charity fields are read when invoke runs, so the charity selected at that moment is the
        // one donated to.
        model.donatePointsUseCase
            .donatePoints(
                DonatePointsBody(
                    item.points,
                    item.amount.toInt(),
                    model.selectedCharity.brand,
                    model.selectedCharity.corporation,
                    model.selectedCharity.name,
                ),
                model.userSession.getCustomerId(),
            )
            .onStart {
                model.loadingState.setValueSafely(true)
            }
            .onCompletion {
                // onCompletion also runs on error or cancellation, so loading is cleared however
                // the flow ends.
                model.loadingState.setValueSafely(false)
            }
            .collect { outcome ->
                when (outcome) {
                    is Success -> {
                        model.message.setValueSafely(model.uiMapper.getDonateSuccessMessage(model.selectedCharity.name))
                        model.walletResponse.setValueSafely(outcome.value)
                        model.donationCompleted.setValueSafely(true)
                    }

                    is Failure -> {
                        when (val error = outcome.reason) {
                            is AuthError.AuthenticationNeeded -> {
                                // Retries the donation once the user has signed in again
                                model.handleAuthError(error) {
                                    model.makeDonation(item)
                                }
                            }

                            else -> {
                                // Any other failure only produces a user message and is not
                                // retried.
                                model.message
                                    .setValueSafely(model.uiMapper.getMessageOrDefault(error.message))
                            }
                        }
                    }

                    else -> {}
                }
            }
        // Runs after collection ends normally, whatever the outcome; if the flow throws, the
        // exception propagates and this refresh is skipped.
        model.refreshWallet()
    }
}

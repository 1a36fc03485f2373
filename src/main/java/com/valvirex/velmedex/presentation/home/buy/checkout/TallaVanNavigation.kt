package com.valvirex.velmedex.presentation.home.buy.checkout

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Kept from shrinking so serialized navigation states keep their class names.
 */
@Keep
sealed class TallaVanNavigation : Serializable {
    object FirstState : TallaVanNavigation()
    object SecondState : TallaVanNavigation()
    object ThirdState : TallaVanNavigation()
    object FourthState : TallaVanNavigation()

    // Steps named by the bag's auto-apply checkout flow (AutoApplyCheckoutInfoViewModel, GetNextCheckoutStepUseCase)
    object GoToReview : TallaVanNavigation()
    object GoToPayment : TallaVanNavigation()
    object GoToShipping : TallaVanNavigation()
    object GoToPickUp : TallaVanNavigation()
    object GoToNativeCheckout : TallaVanNavigation()
    object FullCheckoutWithPersonalData : TallaVanNavigation()
    object GoToPreview : TallaVanNavigation()
    data class GoToRemoveGiftCardCheckoutReview(val gift: GiftIntData) : TallaVanNavigation()
}

/**
 * The applied gift card shown by the remove-gift-card review step.
 */
@Keep
data class GiftIntData(val displayName: String, val serialNumber: String) : Serializable

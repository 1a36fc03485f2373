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
    object GoToShipping : TallaVanNavigation()
    object GoToPickUp : TallaVanNavigation()
}

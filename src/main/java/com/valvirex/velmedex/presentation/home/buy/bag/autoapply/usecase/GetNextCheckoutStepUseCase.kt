/*
 * Decides whether checkout goes on in the full flow or in an accelerated guest flow, based on the
 * chosen promise navigation and on how complete the customer's name and address data are.
 * getNextCheckoutStep asks a private helper whether guest data is missing, then pairs that answer
 * with the navigation to pick the guest destination.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply.usecase

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.AcceleratedCheckoutGuestNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation

class GetNextCheckoutStepUseCase {

  sealed class NextCheckoutFlow {
    object FullCheckoutExperienceFlow : NextCheckoutFlow()

    data class AcceleratedCheckoutPelviVel(
      val guestNavigation: AcceleratedCheckoutGuestNavigation
    ) : NextCheckoutFlow()
  }

  fun getNextCheckoutStep(
    navigation: TallaVanNavigation,
    person: Person?,
    addresses: List<CheckoutAddress>?
  ): NextCheckoutFlow {
    val shouldNavigateToAcceleratedGuest = getShouldNavigateToAcceleratedGuest(
      navigation = navigation,
      person = person,
      addresses = addresses
    )
    // Example: GoToShipping with a null person gives the add-address guest flow, while GoToPickUp
    // with a full name and one address gives the full flow.
    return if (shouldNavigateToAcceleratedGuest && navigation == TallaVanNavigation.GoToShipping) {
      NextCheckoutFlow.AcceleratedCheckoutPelviVel(AcceleratedCheckoutGuestNavigation.GoToGuestAddAddressFlow)
    } else if (shouldNavigateToAcceleratedGuest && navigation == TallaVanNavigation.GoToPickUp) {
      NextCheckoutFlow.AcceleratedCheckoutPelviVel(AcceleratedCheckoutGuestNavigation.GoToGuestAddPickUpFlow)
    } else {
      NextCheckoutFlow.FullCheckoutExperienceFlow
    }
  }

  private fun getShouldNavigateToAcceleratedGuest(
    navigation: TallaVanNavigation,
    person: Person?,
    addresses: List<CheckoutAddress>?
  ): Boolean {
    // Only shipping and pickup can lead to a guest flow, so any other navigation returns false.
    if (navigation == TallaVanNavigation.GoToShipping ||
      navigation == TallaVanNavigation.GoToPickUp
    ) {
      // A null person makes both safe calls null, and isNullOrEmpty counts that as missing. An
      // empty or null address list also counts as missing, even for pickup.
      return person?.firstName.isNullOrEmpty() ||
          person?.lastName.isNullOrEmpty() ||
          addresses.isNullOrEmpty()
    }
    return false
  }
}

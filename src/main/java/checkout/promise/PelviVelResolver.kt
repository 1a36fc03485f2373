/*
 * Picks which guest add flow, if any, checkout should open, based on the navigation state and how
 * complete the person and address data are. resolve calls canUsePelviVel, then maps FourthState to
 * the add-address flow and SecondState to the add-pick-up flow. Every other case, including
 * complete data, gives NoFlow.
 */
package checkout.promise

import app.pelvivel.GuestAddFlow
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation

class PelviVelResolver {

    sealed class NavigationResult {
        data class AcceleratedCheckoutPelviVel(val guestNavigation: GuestAddFlow) : NavigationResult()
        object NoFlow : NavigationResult()
    }

    /**
     * True only in FourthState or SecondState when something is missing: a null person, a null or
     * empty first or last name, or null or empty addresses. For example, SecondState with both
     * names set but an empty address list gives true.
     */
    private fun canUsePelviVel(
        navigation: TallaVanNavigation,
        person: Person?,
        addresses: List<CheckoutAddress>?
    ): Boolean =
        (navigation == TallaVanNavigation.FourthState ||
                navigation == TallaVanNavigation.SecondState) &&
                (person?.firstName.isNullOrEmpty() ||
                        person?.lastName.isNullOrEmpty() ||
                        addresses.isNullOrEmpty())

    fun resolve(
        navigation: TallaVanNavigation,
        person: Person?,
        addresses: List<CheckoutAddress>?
    ): NavigationResult {
        val canUse = canUsePelviVel(navigation, person, addresses)
        return when {
            canUse && navigation == TallaVanNavigation.FourthState ->
                NavigationResult.AcceleratedCheckoutPelviVel(GuestAddFlow.GoToGuestAddAddressFlow)
            canUse && navigation == TallaVanNavigation.SecondState ->
                NavigationResult.AcceleratedCheckoutPelviVel(GuestAddFlow.GoToGuestAddPickUpFlow)
            else -> NavigationResult.NoFlow
        }
    }
}

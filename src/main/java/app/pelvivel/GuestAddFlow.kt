package app.pelvivel

/**
 * Enum to identify under what flow the guest user is going to add an address
 */
enum class GuestAddFlow {
    /**
     * Selects the address-entry flow; the other constant selects pick-up.
     */
    GoToGuestAddAddressFlow,
    GoToGuestAddPickUpFlow
}

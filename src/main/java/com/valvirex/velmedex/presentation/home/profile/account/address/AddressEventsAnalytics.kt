/*
 * Back-button tracking hooks for the address list, add-address and edit-address screens.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

interface AddressEventsAnalytics {
    fun trackBackButtonTappedFromAddresses()
    fun trackBackButtonTappedFromAddNewAddress()
    fun trackBackButtonTappedFromEditAddress()
}

/*
 * The shipping addresses screen as manage account reaches it (shipping_addresses_dest): the same
 * list, empty state and actions as the account's addresses screen.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

class ShippingAddressesFragment : AddressesFragment()

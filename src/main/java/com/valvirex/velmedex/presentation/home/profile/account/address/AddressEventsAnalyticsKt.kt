/*
 * Private screen-name labels for the address screens; @file:JvmName sets the generated class name.
 */
@file:JvmName("AddressEventsAnalyticsKt")

package com.valvirex.velmedex.presentation.home.profile.account.address

private const val SHIPPING_ADDRESSES_SCREEN = "Shipping Addresses"
private const val ADD_ADDRESS_SCREEN = "Add New Address"
private const val EDIT_ADDRESS_SCREEN = "Edit Address"

/*
 * Holds the page name and screenType strings that PelviVelAddShippingAddressFSPage passes on;
 * being internal, only this module can read them.
 */
@file:JvmName("PelviVelAddShippingAddressFSPageKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

internal const val NAME_GUEST_FLOW_ADD_SHIPPING_ADDRESS = "Guest Flow - Add Shipping"

internal const val PROPERTY_SCREEN_TYPE_GUEST_FLOW_ADD_SHIPPING_ADDRESS_SHEET = "Guest Flow Add Shipping Address Sheet"

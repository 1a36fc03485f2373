/*
 * File-private page name and screenType strings for the accelerated shipping address step of
 * checkout.
 */
@file:JvmName("ShippingFSPageKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

private const val NAME_SHIPPING_ADDRESS = "Checkout - Shipping"

private const val PROPERTY_SCREEN_TYPE_ACCELERATED_SHIPPING_ADDRESS = "Accelerated Shipping Address"

/*
 * Defines a singleton FSPageConfig built with the string Shipping Addresses.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object ShippingAddressesFSPage : FSPageConfig("Shipping Addresses")

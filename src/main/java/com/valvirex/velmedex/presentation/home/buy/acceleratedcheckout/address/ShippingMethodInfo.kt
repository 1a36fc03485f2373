/*
 * Immutable shipping method id and type id, kept from code shrinking by @Keep.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address

import androidx.annotation.Keep

@Keep
data class ShippingMethodInfo(val id: String, val typeId: String)
